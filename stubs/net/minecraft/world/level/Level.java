// Stand-in for the game's Level: getting a chunk loads it.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.chunk.LevelChunk;

public class Level {
    private final Map<Long, LevelChunk> chunks = new HashMap<>();

    /**
     * True only for chunks that m_6325_ has already returned, since the game loads chunks around
     * players but this stub does not.
     */
    public boolean m_7232_(int chunkX, int chunkZ) {
        return chunks.containsKey(key(chunkX, chunkZ));
    }

    public LevelChunk m_6325_(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(key(chunkX, chunkZ), k -> new LevelChunk());
    }

    private static long key(int chunkX, int chunkZ) {
        return (long) chunkX << 32 | chunkZ & 0xFFFFFFFFL;
    }
}
