// Stand-in for the game's ShulkerBoxBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class ShulkerBoxBlockEntity extends RandomizableContainerBlockEntity {
    public ShulkerBoxBlockEntity(BlockPos pos) {
        super(pos);
    }
}
