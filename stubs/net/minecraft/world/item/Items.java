// Stand-in for the game's Items.
package net.minecraft.world.item;

public final class Items {
    public static final Item f_41852_ = new Item("Air");

}
