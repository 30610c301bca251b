// Stand-in for the game's DebugRenderer.
package net.minecraft.client.renderer.debug;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class DebugRenderer {
    public static void m_113463_(BlockPos pos, float grow, float red, float green, float blue, float alpha) {
        Vec3 camera = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        AABB box = new AABB(pos.m_123341_() - grow, pos.m_123342_() - grow, pos.m_123343_() - grow,
                pos.m_123341_() + 1 + grow, pos.m_123342_() + 1 + grow, pos.m_123343_() + 1 + grow);
        RenderSystem.drawBox("filled box", box.m_82386_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_), red, green, blue, alpha);
    }
}
