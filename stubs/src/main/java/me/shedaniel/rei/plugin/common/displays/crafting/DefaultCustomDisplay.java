/* Stand-in for REI */
package me.shedaniel.rei.plugin.common.displays.crafting;

import java.util.*;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

import net.minecraft.world.item.crafting.RecipeHolder;

public class DefaultCustomDisplay implements Display {
    private final RecipeHolder<?> recipe;
    private final List<EntryIngredient> inputs;
    private final List<EntryIngredient> outputs;

    public DefaultCustomDisplay(RecipeHolder<?> possibleRecipe, List<EntryIngredient> input, List<EntryIngredient> output) {
        this.recipe = possibleRecipe;
        this.inputs = input;
        this.outputs = output;
    }

    @Override
    public List<EntryIngredient> getInputEntries() { return inputs; }

    @Override
    public List<EntryIngredient> getOutputEntries() { return outputs; }

    public Optional<RecipeHolder<?>> getOptionalRecipe() { return Optional.ofNullable(recipe); }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() { return CategoryIdentifier.of("minecraft", "plugins/crafting"); }
}
