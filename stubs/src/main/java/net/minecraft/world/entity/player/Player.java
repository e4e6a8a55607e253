/* Stand-in for Minecraft 1.21.1 (kaleidoscope_tavern): a player with hands, armour slots and an inventory. */
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final Inventory inventory = new Inventory();

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand[0];
            default -> inventory.armor[slot.ordinal() - 2];
        };
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items[inventory.selected] = stack;
            case OFFHAND -> inventory.offhand[0] = stack;
            default -> inventory.armor[slot.ordinal() - 2] = stack;
        }
    }
}
