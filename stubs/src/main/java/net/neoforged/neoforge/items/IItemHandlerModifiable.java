/* Stand-in for NeoForge 21.1 */
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

/**
 * Stands alone here; NeoForge's extends IItemHandler.
 */
public interface IItemHandlerModifiable {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    void setStackInSlot(int slot, ItemStack stack);
}
