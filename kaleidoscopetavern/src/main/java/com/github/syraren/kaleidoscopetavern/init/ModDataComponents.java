/*
 * Registers the data the mod keeps on item stacks through a deferred register.
 */
package com.github.syraren.kaleidoscopetavern.init;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Each type is persistent, so it is saved with the stack, and network-synchronised, so clients see
 * it too.
 */
public interface ModDataComponents {
    /**
     * The register has to be declared before the holders that register into it, because interface
     * fields are set in order.
     */
    DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "kaleidoscope_tavern");

    /**
     * A shaker item's ingredient slots.
     */
    DeferredHolder<DataComponentType<?>, DataComponentType<ItemContainerContents>> SHAKER_STORAGE = DATA_COMPONENT_TYPES.register("shaker_storage",
            () -> DataComponentType.<ItemContainerContents>builder().persistent(ItemContainerContents.CODEC).networkSynchronized(ItemContainerContents.STREAM_CODEC).build());
    /**
     * What a shaker item has shaken, as a single stack.
     */
    DeferredHolder<DataComponentType<?>, DataComponentType<ItemContainerContents>> SHAKER_RESULT = DATA_COMPONENT_TYPES.register("shaker_result",
            () -> DataComponentType.<ItemContainerContents>builder().persistent(ItemContainerContents.CODEC).networkSynchronized(ItemContainerContents.STREAM_CODEC).build());
    /**
     * A bottle's brew level.
     */
    DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> BREW_LEVEL = DATA_COMPONENT_TYPES.register("brew_level",
            () -> DataComponentType.<Integer>builder().persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT).build());
}
