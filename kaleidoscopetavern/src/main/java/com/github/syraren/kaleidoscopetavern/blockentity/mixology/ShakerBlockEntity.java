/*
 * The shaker block's three ingredient slots and what it has shaken. Both travel with the shaker
 * item when the block is picked up or broken, and come back when it is placed.
 */
package com.github.syraren.kaleidoscopetavern.blockentity.mixology;

import com.github.syraren.kaleidoscopetavern.blockentity.AbstractStorageBlockEntity;
import com.github.syraren.kaleidoscopetavern.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

public class ShakerBlockEntity extends AbstractStorageBlockEntity {
    private ItemStack result = ItemStack.EMPTY;

    public ShakerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SHAKER.get(), pos, state, 3);
    }

    public ItemStackHandler getStorage() {
        return getItems();
    }

    /**
     * Copies the given slots into the shaker's own.
     */
    public void setStorage(ItemStackHandler storage) {
        for (int i = 0; i < Math.min(storage.getSlots(), getItems().getSlots()); i++) {
            getItems().setStackInSlot(i, storage.getStackInSlot(i).copy());
        }
    }

    public ItemStack getResult() {
        return result;
    }

    public void setResult(ItemStack result) {
        this.result = result;
    }

    /**
     * Puts one of the held stack into the first empty slot, if there is one; a creative player
     * keeps it.
     */
    public void addIngredient(ItemStack held, Player player) {
        ItemStackHandler storage = getStorage();
        for (int i = 0; i < storage.getSlots(); i++) {
            if (storage.getStackInSlot(i).isEmpty()) {
                storage.setStackInSlot(i, held.copyWithCount(1));
                if (!player.getAbilities().instabuild) {
                    held.shrink(1);
                }
                return;
            }
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        if (!result.isEmpty()) {
            tag.put("Result", result.save(registries));
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        result = ItemStack.parseOptional(registries, tag.getCompound("Result"));
    }
}
