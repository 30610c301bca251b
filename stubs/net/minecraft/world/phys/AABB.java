// Stand-in for the game's AABB.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/**
 * Corners stay as given here; the game's AABB orders each min and max.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB(BlockPos pos) {
        this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
    }

    public AABB m_82386_(double dx, double dy, double dz) {
        return new AABB(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz);
    }

    @Override
    public String toString() {
        return String.format("(%.2f %.2f %.2f)-(%.2f %.2f %.2f)", minX, minY, minZ, maxX, maxY, maxZ);
    }
}
