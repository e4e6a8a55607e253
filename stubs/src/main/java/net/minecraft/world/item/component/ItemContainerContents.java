/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
    public static final Codec<ItemContainerContents> CODEC = new Codec<>() {
    };
    public static final StreamCodec<Object, ItemContainerContents> STREAM_CODEC = new StreamCodec<>() {
    };

    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) { this.items = items; }

    public static ItemContainerContents fromItems(List<ItemStack> items) {
        // Minecraft drops trailing empty stacks and gives EMPTY when all are empty, but here every
        // stack is kept.
        return new ItemContainerContents(items.stream().map(ItemStack::copy).toList());
    }

    public int getSlots() { return items.size(); }

    public ItemStack getStackInSlot(int slot) { return items.get(slot).copy(); }

    public ItemStack copyOne() { return items.isEmpty() ? ItemStack.EMPTY : items.get(0).copy(); }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemContainerContents other) || other.items.size() != items.size()) {
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            if (!ItemStack.matches(items.get(i), other.items.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() { return items.size(); }
}
