/* Stand-in for REI */
package me.shedaniel.rei.api.common.util;

import me.shedaniel.rei.api.common.entry.EntryStack;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;

public final class EntryStacks {
    public static EntryStack<ItemStack> of(ItemLike item) { return of(new ItemStack(item)); }

    public static EntryStack<ItemStack> of(ItemStack stack) { return new EntryStack<>(stack); }

    /**
     * REI keeps the amount as a long, but this stub casts it to int, so amounts above
     * Integer.MAX_VALUE wrap.
     */
    public static EntryStack<FluidStack> of(Fluid fluid, long amount) {
        return new EntryStack<>(new FluidStack(fluid, (int) amount));
    }
}
