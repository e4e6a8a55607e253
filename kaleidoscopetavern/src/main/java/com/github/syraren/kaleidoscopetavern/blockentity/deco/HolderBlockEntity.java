/*
 * The holder's single slot.
 */
package com.github.syraren.kaleidoscopetavern.blockentity.deco;

import com.github.syraren.kaleidoscopetavern.blockentity.AbstractStorageBlockEntity;
import com.github.syraren.kaleidoscopetavern.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class HolderBlockEntity extends AbstractStorageBlockEntity {
    public HolderBlockEntity(BlockPos pos, BlockState state) {
        // A single slot, so only index 0 is in range for this handler; the type is looked up from
        // the register each time an entity is created.
        super(ModBlockEntities.HOLDER.get(), pos, state, 1);
    }
}
