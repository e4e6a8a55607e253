/*
 * A recipe of item ingredients and one result. It matches shapelessly: each filled input slot takes
 * an ingredient of its own, and every non-empty ingredient must be taken.
 */
package com.github.syraren.kaleidoscopetavern.crafting.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.items.wrapper.RecipeWrapper;

public abstract class IngredientsRecipe implements Recipe<RecipeWrapper> {
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;

    protected IngredientsRecipe(NonNullList<Ingredient> ingredients, ItemStack result) {
        this.ingredients = ingredients;
        this.result = result;
    }

    @Override
    public boolean matches(RecipeWrapper input, Level level) {
        // Empty ingredients are dropped first, so they never need a stack; the copy into an
        // ArrayList makes the list removable.
        List<Ingredient> left = new ArrayList<>(ingredients.stream().filter(i -> !i.isEmpty()).toList());
        for (int slot = 0; slot < input.size(); slot++) {
            ItemStack stack = input.getItem(slot);
            // The first ingredient that accepts the stack is taken; if none does, remove(null)
            // finds nothing and returns false. With ingredients [sugar, lime] and slots [lime,
            // sugar, empty], lime and sugar each take their own and the empty slot is skipped.
            if (!stack.isEmpty() && !left.remove(left.stream().filter(i -> i.test(stack)).findFirst().orElse(null))) {
                return false;
            }
        }
        // Slots may be left over empty, but an ingredient left untaken fails the match.
        return left.isEmpty();
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        return ingredients;
    }

    /**
     * Hands back the stored stack itself, not a copy, so a caller that changes it must copy it
     * first.
     */
    public ItemStack getResultItem() {
        return result;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result;
    }
}
