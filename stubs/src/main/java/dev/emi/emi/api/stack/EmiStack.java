/* Stand-in for EMI */
package dev.emi.emi.api.stack;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.material.Fluid;

public final class EmiStack implements EmiIngredient {
    private final Object key;
    private final long amount;

    private EmiStack(Object key, long amount) {
        this.key = key;
        this.amount = amount;
    }

    public static EmiStack of(ItemLike item) { return of(item, 1); }

    public static EmiStack of(ItemLike item, long amount) { return new EmiStack(item.asItem(), amount); }

    /**
     * Keeps only item and count; EMI's item stack also keeps the stack's data components.
     */
    public static EmiStack of(ItemStack stack) { return new EmiStack(stack.getItem(), stack.getCount()); }

    public static EmiStack of(Fluid fluid, long amount) { return new EmiStack(fluid, amount); }

    public Object getKey() { return key; }

    public long getAmount() { return amount; }

    @Override
    public List<EmiStack> getEmiStacks() { return List.of(this); }

    @Override
    public boolean equals(Object o) { return o instanceof EmiStack s && s.key == key && s.amount == amount; }

    @Override
    public int hashCode() { return key.hashCode() + (int) amount; }

    @Override
    public String toString() { return amount + " " + key; }
}
