/*
 * Shows barrel recipes in EMI, with the barrel as workstation.
 */
package com.github.syraren.kaleidoscopetavern.compat.emi.category;

import com.github.syraren.kaleidoscopetavern.crafting.recipe.BarrelRecipe;
import com.github.syraren.kaleidoscopetavern.init.ModItems;
import com.github.syraren.kaleidoscopetavern.init.ModRecipes;

import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipeCategory;

import net.minecraft.world.item.crafting.RecipeHolder;

public class EmiBarrelRecipe extends EmiIngredientsRecipe {
    /**
     * Built once when the class loads; ModItems.BARREL.get() needs the item already registered, so
     * this class must not be loaded before registration.
     */
    public static final EmiRecipeCategory CATEGORY = category(ModRecipes.BARREL_RECIPE, ModItems.BARREL.get());

    public EmiBarrelRecipe(RecipeHolder<BarrelRecipe> holder) {
        super(CATEGORY, holder);
    }

    public static void register(EmiRegistry registry) {
        // Adds the category, registers the barrel as its workstation, and adds one EmiBarrelRecipe
        // for each barrel recipe the recipe manager holds.
        register(registry, CATEGORY, ModItems.BARREL.get(), ModRecipes.BARREL_RECIPE, EmiBarrelRecipe::new);
    }
}
