// Stand-in for the game's RandomizableContainerBlockEntity: 27 slots.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class RandomizableContainerBlockEntity extends BlockEntity {
    private final ItemStack[] items = new ItemStack[27];

    public RandomizableContainerBlockEntity(BlockPos pos) {
        super(pos);
        Arrays.fill(items, new ItemStack(Items.f_41852_));
    }

    public int m_6643_() {
        return items.length;
    }

    public ItemStack m_8020_(int slot) {
        return items[slot];
    }

    /**
     * The stack is stored as is; the game also unpacks the loot table, caps the count and marks
     * the block changed.
     */
    public void m_6836_(int slot, ItemStack stack) {
        items[slot] = stack;
    }
}
