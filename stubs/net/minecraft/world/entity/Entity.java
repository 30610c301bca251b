// Stand-in for the game's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;

public class Entity {
    private BlockPos position;

    public Entity(BlockPos position) {
        this.position = position;
    }

    public BlockPos m_142538_() {
        return position;
    }

    /**
     * Only the floored block survives here; the game's Entity keeps the exact coordinates.
     */
    public void m_6034_(double x, double y, double z) {
        position = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
