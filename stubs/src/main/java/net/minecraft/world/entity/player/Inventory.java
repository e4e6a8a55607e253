/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = filled(36);
    public final ItemStack[] armor = filled(4);
    public final ItemStack[] offhand = filled(1);
    public int selected;

    private static ItemStack[] filled(int size) {
        ItemStack[] stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.EMPTY);
        return stacks;
    }

    public ItemStack getSelected() { return items[selected]; }

    /** Tops up stacks of the same item, then fills empty slots; true when all of it fitted. */
    public boolean add(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
                // Unlike Minecraft, stacks match by item alone, ignoring components, and only the
                // 36 main slots are used, so the offhand is never topped up.
                if (pass == 0 && items[i].is(stack.getItem()) && !items[i].isEmpty()) {
                    int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - items[i].getCount());
                    items[i].setCount(items[i].getCount() + moved);
                    stack.shrink(moved);
                } else if (pass == 1 && items[i].isEmpty()) {
                    items[i] = stack.copy();
                    stack.setCount(0);
                }
            }
        }
        return stack.isEmpty();
    }
}
