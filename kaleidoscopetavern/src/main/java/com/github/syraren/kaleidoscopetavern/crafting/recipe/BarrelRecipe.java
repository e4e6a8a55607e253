/*
 * Ageing these ingredients in a barrel gives this result.
 */
package com.github.syraren.kaleidoscopetavern.crafting.recipe;

import com.github.syraren.kaleidoscopetavern.init.ModRecipes;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeType;

/**
 * Only the recipe type sets it apart from the other ingredient recipes; matching and the result
 * are inherited.
 */
public class BarrelRecipe extends IngredientsRecipe {
    public BarrelRecipe(NonNullList<Ingredient> ingredients, ItemStack result) {
        super(ingredients, result);
    }

    @Override
    public RecipeType<?> getType() {
        // The recipe manager files this recipe under the barrel type, so lookups by BARREL_RECIPE
        // find it.
        return ModRecipes.BARREL_RECIPE;
    }
}
