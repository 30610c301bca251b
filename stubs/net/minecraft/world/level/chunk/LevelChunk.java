// Stand-in for the game's LevelChunk.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LevelChunk {
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    /**
     * Starts empty and fills only through this live map, unlike the game, where placed blocks fill
     * it.
     */
    public Map<BlockPos, BlockEntity> m_62954_() {
        return blockEntities;
    }
}
