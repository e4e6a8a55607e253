/* Stand-in for EMI */
package dev.emi.emi.api.stack;

import java.util.*;

import net.minecraft.world.item.crafting.Ingredient;

public interface EmiIngredient {
    List<EmiStack> getEmiStacks();

    static EmiIngredient of(Ingredient ingredient) {
        List<EmiStack> stacks = Arrays.stream(ingredient.getItems()).map(EmiStack::of).toList();
        // An empty Ingredient gives an empty list, not EMI's EmiStack.EMPTY.
        return stacks.size() == 1 ? stacks.get(0) : () -> stacks;
    }
}
