/* Stand-in for EMI */
package dev.emi.emi.api;

import dev.emi.emi.api.recipe.*;
import dev.emi.emi.api.stack.EmiIngredient;

import net.minecraft.world.item.crafting.RecipeManager;

/**
 * Declares only four of EMI's registry methods.
 */
public interface EmiRegistry {
    RecipeManager getRecipeManager();

    void addCategory(EmiRecipeCategory category);

    void addWorkstation(EmiRecipeCategory category, EmiIngredient workstation);

    void addRecipe(EmiRecipe recipe);
}
