/*
 * Registers the block entity types of the mod's blocks through a deferred register.
 */
package com.github.syraren.kaleidoscopetavern.init;

import com.github.syraren.kaleidoscopetavern.blockentity.deco.CircularRackBlockEntity;
import com.github.syraren.kaleidoscopetavern.blockentity.deco.HolderBlockEntity;
import com.github.syraren.kaleidoscopetavern.blockentity.mixology.ShakerBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Fields in an interface are implicitly static and final and are set in declaration order, so the
 * register must be declared before the holders that use it.
 */
public interface ModBlockEntities {
    DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "kaleidoscope_tavern");

    /**
     * The supplier runs during registration and calls ModBlocks.HOLDER.get(), so blocks must
     * already be registered; the type is valid only on that block, and build(null) passes no data
     * fixer type.
     */
    DeferredHolder<BlockEntityType<?>, BlockEntityType<HolderBlockEntity>> HOLDER = BLOCK_ENTITY_TYPES.register("holder",
            () -> BlockEntityType.Builder.of(HolderBlockEntity::new, ModBlocks.HOLDER.get()).build(null));
    DeferredHolder<BlockEntityType<?>, BlockEntityType<CircularRackBlockEntity>> CIRCULAR_RACK = BLOCK_ENTITY_TYPES.register("circular_rack",
            () -> BlockEntityType.Builder.of(CircularRackBlockEntity::new, ModBlocks.CIRCULAR_RACK.get()).build(null));
    /**
     * The shaker block entity type, which is valid only on the shaker block.
     */
    DeferredHolder<BlockEntityType<?>, BlockEntityType<ShakerBlockEntity>> SHAKER = BLOCK_ENTITY_TYPES.register("shaker",
            () -> BlockEntityType.Builder.of(ShakerBlockEntity::new, ModBlocks.SHAKER.get()).build(null));
}
