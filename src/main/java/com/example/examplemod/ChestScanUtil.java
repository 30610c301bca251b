/*
 * Server-side search for containers that hold a given item within a radius of a point.
 * findMatchingChests turns the radius into a range of chunk coordinates and visits the block
 * entities of loaded chunks in that range. It keeps chests, barrels and shulker boxes within the
 * radius and asks containsItem, which picks a slot-by-slot search by container type.
 */
package com.example.examplemod;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;

public final class ChestScanUtil {
    private ChestScanUtil() {}

    public static Set<BlockPos> findMatchingChests(Level level, BlockPos center, int radius, Item targetItem) {
        Set<BlockPos> matches = new HashSet<>();

        // Shifting by 4 maps block coordinates to chunk coordinates and floors negatives: center x
        // 100 with radius 24 spans x 76..124, which is chunks 4..7, while x -1 gives chunk -1, not
        // 0.
        int minChunkX = (center.m_123341_() - radius) >> 4;
        int maxChunkX = (center.m_123341_() + radius) >> 4;
        int minChunkZ = (center.m_123343_() - radius) >> 4;
        int maxChunkZ = (center.m_123343_() + radius) >> 4;

        // Squared to match the m_123331_ comparison below: radius 24 gives 576. The cast comes
        // before the multiply, so the product cannot overflow int.
        double radiusSq = (double) radius * radius;

        for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
            for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
                // Only look at chunks that are already loaded
                if (!level.m_7232_(chunkX, chunkZ)) {
                    continue;
                }

                LevelChunk chunk = level.m_6325_(chunkX, chunkZ);
                for (BlockEntity blockEntity : chunk.m_62954_().values()) {
                    // Only these three container types are considered; any other block entity,
                    // even one that holds items, is skipped.
                    if (!(blockEntity instanceof ChestBlockEntity)
                        && !(blockEntity instanceof BarrelBlockEntity)
                        && !(blockEntity instanceof ShulkerBoxBlockEntity)) {
                        continue;
                    }

                    BlockPos chestPos = blockEntity.m_58899_();
                    // The chunk range covers a square, so containers in its corners beyond the
                    // radius are dropped here.
                    if (chestPos.m_123331_(center) > radiusSq) {
                        continue;
                    }

                    if (containsItem(blockEntity, targetItem)) {
                        matches.add(chestPos.m_7949_());
                    }
                }
            }
        }

        return matches;
    }

    /**
     * Picks the per-type search; the final false is reached only for a type the caller's filter
     * already excludes.
     */
    private static boolean containsItem(BlockEntity blockEntity, Item targetItem) {
        if (blockEntity instanceof ChestBlockEntity chest) {
            return containsItemInChest(chest, targetItem);
        }

        if (blockEntity instanceof BarrelBlockEntity barrel) {
            return containsItemInBarrel(barrel, targetItem);
        }

        if (blockEntity instanceof ShulkerBoxBlockEntity shulkerBox) {
            return containsItemInShulkerBox(shulkerBox, targetItem);
        }

        return false;
    }

    /**
     * Stops at the first slot whose stack passes both tests; a container with no match is checked
     * over every slot and returns false.
     */
    private static boolean containsItemInChest(ChestBlockEntity chest, Item targetItem) {
        for (int slot = 0; slot < chest.m_6643_(); slot++) {
            ItemStack stack = chest.m_8020_(slot);
            if (!stack.m_41619_() && stack.m_150930_(targetItem)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same slot loop as containsItemInChest, over the barrel's slots.
     */
    private static boolean containsItemInBarrel(BarrelBlockEntity barrel, Item targetItem) {
        for (int slot = 0; slot < barrel.m_6643_(); slot++) {
            ItemStack stack = barrel.m_8020_(slot);
            if (!stack.m_41619_() && stack.m_150930_(targetItem)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same slot loop as containsItemInChest, over the shulker box's slots.
     */
    private static boolean containsItemInShulkerBox(ShulkerBoxBlockEntity shulkerBox, Item targetItem) {
        for (int slot = 0; slot < shulkerBox.m_6643_(); slot++) {
            ItemStack stack = shulkerBox.m_8020_(slot);
            if (!stack.m_41619_() && stack.m_150930_(targetItem)) {
                return true;
            }
        }
        return false;
    }
}
