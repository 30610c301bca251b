// Stand-in for the game's Camera: it sits where the client's player stands.
package net.minecraft.client;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class Camera {
    /**
     * The player's feet block here; the game's camera sits at eye height.
     */
    public Vec3 m_90583_() {
        BlockPos pos = Minecraft.m_91087_().f_91074_.m_142538_();
        return new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }
}
