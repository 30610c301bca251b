// Stand-in for the game's LocalPlayer: its messages print.
package net.minecraft.client.player;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class LocalPlayer extends Entity {
    public LocalPlayer(BlockPos position) {
        super(position);
    }

    public void m_5661_(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }
}
