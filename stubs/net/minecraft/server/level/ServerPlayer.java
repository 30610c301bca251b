// Stand-in for the game's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
    private final ServerLevel level;

    public ServerPlayer(ServerLevel level, BlockPos position) {
        super(position);
        this.level = level;
    }

    public ServerLevel m_183503_() {
        return level;
    }
}
