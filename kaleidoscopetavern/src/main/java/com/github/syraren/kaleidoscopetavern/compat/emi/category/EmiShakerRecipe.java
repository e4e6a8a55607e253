/*
 * Shows shaker recipes in EMI, with the shaker as workstation.
 */
package com.github.syraren.kaleidoscopetavern.compat.emi.category;

import com.github.syraren.kaleidoscopetavern.crafting.recipe.ShakerRecipe;
import com.github.syraren.kaleidoscopetavern.init.ModItems;
import com.github.syraren.kaleidoscopetavern.init.ModRecipes;

import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipeCategory;

import net.minecraft.world.item.crafting.RecipeHolder;

public class EmiShakerRecipe extends EmiIngredientsRecipe {
    /**
     * Made once when the class loads, so the shaker item has to be registered before anything
     * touches this class.
     */
    public static final EmiRecipeCategory CATEGORY = category(ModRecipes.SHAKER_RECIPE, ModItems.SHAKER.get());

    public EmiShakerRecipe(RecipeHolder<ShakerRecipe> holder) {
        super(CATEGORY, holder);
    }

    public static void register(EmiRegistry registry) {
        // Adds the category and the shaker workstation, then adds one EmiShakerRecipe for each
        // shaker recipe that is loaded.
        register(registry, CATEGORY, ModItems.SHAKER.get(), ModRecipes.SHAKER_RECIPE, EmiShakerRecipe::new);
    }
}
