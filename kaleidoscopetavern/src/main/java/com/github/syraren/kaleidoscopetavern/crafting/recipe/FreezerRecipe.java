/*
 * Freezes a fluid together with item ingredients into the result over craftTime ticks. The
 * extract condition, when not empty, is the item needed to take the result out.
 */
package com.github.syraren.kaleidoscopetavern.crafting.recipe;

import com.github.syraren.kaleidoscopetavern.init.ModRecipes;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.fluids.FluidStack;

public class FreezerRecipe extends IngredientsRecipe {
    private final FluidStack inputFluid;
    private final Ingredient extractCondition;
    private final int craftTime;

    public FreezerRecipe(FluidStack inputFluid, NonNullList<Ingredient> ingredients, ItemStack result,
                         Ingredient extractCondition, int craftTime) {
        super(ingredients, result);
        this.inputFluid = inputFluid;
        this.extractCondition = extractCondition;
        this.craftTime = craftTime;
    }

    public FluidStack getInputFluid() {
        return inputFluid;
    }

    public Ingredient getExtractCondition() {
        return extractCondition;
    }

    public int getCraftTime() {
        return craftTime;
    }

    @Override
    public RecipeType<?> getType() {
        return ModRecipes.FREEZER_RECIPE;
    }
}
