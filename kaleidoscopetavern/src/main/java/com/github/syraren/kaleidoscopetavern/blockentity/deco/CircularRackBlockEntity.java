/*
 * The circular rack's six slots.
 */
package com.github.syraren.kaleidoscopetavern.blockentity.deco;

import com.github.syraren.kaleidoscopetavern.blockentity.AbstractStorageBlockEntity;
import com.github.syraren.kaleidoscopetavern.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CircularRackBlockEntity extends AbstractStorageBlockEntity {
    public CircularRackBlockEntity(BlockPos pos, BlockState state) {
        // Six slots, one for each of the six SLOT_POSITIONS that CircularRackBlock's clicks choose
        // between; the type is fetched from the register each time an entity is created.
        super(ModBlockEntities.CIRCULAR_RACK.get(), pos, state, 6);
    }
}
