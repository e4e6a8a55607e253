/*
 * Shows pressing tub recipes in EMI, with the pressing tub as workstation.
 */
package com.github.syraren.kaleidoscopetavern.compat.emi.category;

import com.github.syraren.kaleidoscopetavern.crafting.recipe.PressingTubRecipe;
import com.github.syraren.kaleidoscopetavern.init.ModItems;
import com.github.syraren.kaleidoscopetavern.init.ModRecipes;

import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipeCategory;

import net.minecraft.world.item.crafting.RecipeHolder;

public class EmiPressingTubRecipe extends EmiIngredientsRecipe {
    /**
     * Created when the class is first loaded. The pressing tub item has to be registered by then,
     * because get() reads it from its register.
     */
    public static final EmiRecipeCategory CATEGORY = category(ModRecipes.PRESSING_TUB_RECIPE, ModItems.PRESSING_TUB.get());

    public EmiPressingTubRecipe(RecipeHolder<PressingTubRecipe> holder) {
        super(CATEGORY, holder);
    }

    public static void register(EmiRegistry registry) {
        // Registers the category and the pressing tub as its workstation, then wraps each pressing
        // tub recipe in an EmiPressingTubRecipe.
        register(registry, CATEGORY, ModItems.PRESSING_TUB.get(), ModRecipes.PRESSING_TUB_RECIPE, EmiPressingTubRecipe::new);
    }
}
