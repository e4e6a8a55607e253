/* Stand-in for EMI */
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiIngredient;

import net.minecraft.resources.ResourceLocation;

/**
 * A record here; EMI's is a class.
 */
public record EmiRecipeCategory(ResourceLocation getId, EmiIngredient icon) {
}
