/*
 * Registers the mod's blocks through a deferred register.
 */
package com.github.syraren.kaleidoscopetavern.init;

import com.github.syraren.kaleidoscopetavern.block.deco.CircularRackBlock;
import com.github.syraren.kaleidoscopetavern.block.deco.HolderBlock;
import com.github.syraren.kaleidoscopetavern.block.mixology.ShakerBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Interface fields are static and initialised in order, so BLOCKS has to come first.
 */
public interface ModBlocks {
    DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("kaleidoscope_tavern");

    DeferredBlock<HolderBlock> HOLDER = BLOCKS.register("holder", HolderBlock::new);
    DeferredBlock<CircularRackBlock> CIRCULAR_RACK = BLOCKS.register("circular_rack", CircularRackBlock::new);
    /**
     * ModItems.SHAKER wraps this block, and ModBlockEntities.SHAKER binds its block entity to it.
     */
    DeferredBlock<ShakerBlock> SHAKER = BLOCKS.register("shaker", ShakerBlock::new);
    /**
     * Without occlusion the blocks behind the bottle still render, and instabreak breaks it in one
     * hit.
     */
    DeferredBlock<Block> BOTTLE = BLOCKS.registerSimpleBlock("bottle", BlockBehaviour.Properties.of().noOcclusion().instabreak());
    /**
     * These plain blocks are registered with default properties and have no behaviour of their
     * own.
     */
    DeferredBlock<Block> BARREL = BLOCKS.registerSimpleBlock("barrel", BlockBehaviour.Properties.of());
    DeferredBlock<Block> PRESSING_TUB = BLOCKS.registerSimpleBlock("pressing_tub", BlockBehaviour.Properties.of());
    DeferredBlock<Block> FREEZER = BLOCKS.registerSimpleBlock("freezer", BlockBehaviour.Properties.of());
}
