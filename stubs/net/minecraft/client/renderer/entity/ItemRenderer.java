// Stand-in for the game's ItemRenderer: an icon prints.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    public void m_115203_(ItemStack stack, int x, int y) {
        System.out.printf("icon %s at %d,%d%n", stack.m_41786_().getString(), x, y);
    }
}
