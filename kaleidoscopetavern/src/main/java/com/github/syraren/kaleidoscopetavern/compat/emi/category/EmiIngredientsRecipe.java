/*
 * Shows a recipe of item ingredients in EMI, the ingredients in a row and then the result; the
 * helpers register a category and its recipes in EmiFreezerRecipe's manner.
 */
package com.github.syraren.kaleidoscopetavern.compat.emi.category;

import com.github.syraren.kaleidoscopetavern.crafting.recipe.IngredientsRecipe;

import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.BasicEmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.List;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;

public class EmiIngredientsRecipe extends BasicEmiRecipe {
    /**
     * Room between the last ingredient and the result.
     */
    private static final int GAP = 24;

    public EmiIngredientsRecipe(EmiRecipeCategory category, RecipeHolder<? extends IngredientsRecipe> holder) {
        super(category, holder.id(), inputsOf(holder.value()).size() * 18 + GAP + 18, 18);
        this.inputs = inputsOf(holder.value());
        // The copy keeps the display from sharing the recipe's result stack.
        this.outputs = List.of(EmiStack.of(holder.value().getResultItem().copy()));
    }

    private static List<EmiIngredient> inputsOf(IngredientsRecipe recipe) {
        return recipe.getIngredients().stream().filter(i -> !i.isEmpty()).map(EmiIngredient::of).toList();
    }

    /**
     * The category id reuses the string form of the recipe type, and the workstation serves as its icon.
     */
    public static EmiRecipeCategory category(RecipeType<?> type, ItemLike workstation) {
        return new EmiRecipeCategory(ResourceLocation.parse(type.toString()), EmiIngredient.of(Ingredient.of(workstation)));
    }

    public static <T extends IngredientsRecipe> void register(EmiRegistry registry, EmiRecipeCategory category, ItemLike workstation,
                                                              RecipeType<T> type, Function<RecipeHolder<T>, EmiIngredientsRecipe> display) {
        registry.addCategory(category);
        registry.addWorkstation(category, EmiStack.of(workstation));
        registry.getRecipeManager().getAllRecipesFor(type).forEach(holder -> registry.addRecipe(display.apply(holder)));
    }

    @Override
    public void addWidgets(WidgetHolder widgets) {
        for (int i = 0; i < inputs.size(); i++) {
            widgets.addSlot(inputs.get(i), i * 18, 0);
        }
        widgets.addSlot(outputs.get(0), width - 18, 0).recipeContext(this);
    }
}
