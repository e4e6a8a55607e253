/* Stand-in for EMI: keeps what the plugins add. */
package dev.emi.emi.registry;

import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.*;
import dev.emi.emi.api.stack.EmiIngredient;

import java.util.*;

import net.minecraft.world.item.crafting.RecipeManager;

public class EmiRegistryImpl implements EmiRegistry {
    public final Map<EmiRecipeCategory, List<EmiIngredient>> workstations = new LinkedHashMap<>();
    public final List<EmiRecipe> recipes = new ArrayList<>();
    private final RecipeManager recipeManager;

    public EmiRegistryImpl(RecipeManager recipeManager) { this.recipeManager = recipeManager; }

    @Override
    public RecipeManager getRecipeManager() { return recipeManager; }

    @Override
    public void addCategory(EmiRecipeCategory category) { workstations.putIfAbsent(category, new ArrayList<>()); }

    @Override
    public void addWorkstation(EmiRecipeCategory category, EmiIngredient workstation) {
        workstations.get(category).add(workstation);
    }

    @Override
    public void addRecipe(EmiRecipe recipe) { recipes.add(recipe); }
}
