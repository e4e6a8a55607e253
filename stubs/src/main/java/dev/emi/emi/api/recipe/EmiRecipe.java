/* Stand-in for EMI */
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.widget.WidgetHolder;

import net.minecraft.resources.ResourceLocation;

/**
 * EMI's interface also requires inputs, outputs and height.
 */
public interface EmiRecipe {
    EmiRecipeCategory getCategory();

    ResourceLocation getId();

    int getDisplayWidth();

    void addWidgets(WidgetHolder widgets);
}
