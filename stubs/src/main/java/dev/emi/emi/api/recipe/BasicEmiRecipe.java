/* Stand-in for EMI */
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.*;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

/**
 * Unlike EMI's class, this has no getters for inputs, outputs, catalysts or height.
 */
public abstract class BasicEmiRecipe implements EmiRecipe {
    protected final EmiRecipeCategory category;
    protected final ResourceLocation id;
    protected final int width;
    protected final int height;
    protected List<EmiIngredient> inputs = new ArrayList<>();
    protected List<EmiStack> outputs = new ArrayList<>();
    protected List<EmiIngredient> catalysts = new ArrayList<>();

    public BasicEmiRecipe(EmiRecipeCategory category, ResourceLocation id, int width, int height) {
        this.category = category;
        this.id = id;
        this.width = width;
        this.height = height;
    }

    @Override
    public EmiRecipeCategory getCategory() { return category; }

    @Override
    public ResourceLocation getId() { return id; }

    @Override
    public int getDisplayWidth() { return width; }
}
