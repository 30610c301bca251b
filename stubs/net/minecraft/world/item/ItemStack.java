// Stand-in for the game's ItemStack: a stack of air is empty.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

public final class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    /**
     * With no count in this stub, only air is empty; the game also treats a count of zero as
     * empty.
     */
    public boolean m_41619_() {
        return item == Items.f_41852_;
    }

    public boolean m_150930_(Item other) {
        return item == other;
    }

    public Component m_41786_() {
        return new TextComponent(item.name);
    }
}
