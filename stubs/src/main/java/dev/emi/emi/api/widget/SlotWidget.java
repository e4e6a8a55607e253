/* Stand-in for EMI */
package dev.emi.emi.api.widget;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;

import java.util.*;

import net.minecraft.network.chat.Component;

/**
 * Fields are public here for tests; EMI keeps them protected.
 */
public class SlotWidget extends Widget {
    public final EmiIngredient stack;
    public final int x;
    public final int y;
    public final List<Component> tooltip = new ArrayList<>();
    public boolean catalyst;
    public boolean drawBack = true;
    public EmiRecipe recipe;

    public SlotWidget(EmiIngredient stack, int x, int y) {
        this.stack = stack;
        this.x = x;
        this.y = y;
    }

    public SlotWidget catalyst(boolean catalyst) {
        this.catalyst = catalyst;
        return this;
    }

    public SlotWidget drawBack(boolean drawBack) {
        this.drawBack = drawBack;
        return this;
    }

    public SlotWidget recipeContext(EmiRecipe recipe) {
        this.recipe = recipe;
        return this;
    }

    public SlotWidget appendTooltip(Component text) {
        tooltip.add(text);
        return this;
    }
}
