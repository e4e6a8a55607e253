/*
 * Turns items, stacks and ingredients into REI's entry ingredients.
 */
package com.github.syraren.kaleidoscopetavern.compat.rei;

import java.util.Arrays;

import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public final class ReiUtil {
    private ReiUtil() {
    }

    public static EntryIngredient ofItem(Item item) {
        return EntryIngredient.of(EntryStacks.of(item));
    }

    public static EntryIngredient ofItemStack(ItemStack stack) {
        return EntryIngredient.of(EntryStacks.of(stack));
    }

    /**
     * One entry per item the ingredient accepts, shown in turn in the same slot.
     */
    public static EntryIngredient ofIngredient(Ingredient ingredient) {
        return EntryIngredient.of(Arrays.stream(ingredient.getItems()).map(EntryStacks::of).toList());
    }
}
