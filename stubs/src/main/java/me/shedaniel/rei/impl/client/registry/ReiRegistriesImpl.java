/* Stand-in for REI: keeps the categories, workstations and displays the plugins add. */
package me.shedaniel.rei.impl.client.registry;

import java.util.*;

import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.*;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

import net.minecraft.world.item.crafting.RecipeManager;

public class ReiRegistriesImpl implements CategoryRegistry, DisplayRegistry {
    public final Map<CategoryIdentifier<?>, DisplayCategory<?>> categories = new LinkedHashMap<>();
    public final Map<CategoryIdentifier<?>, List<EntryIngredient>> workstations = new LinkedHashMap<>();
    public final Map<CategoryIdentifier<?>, List<Display>> displays = new LinkedHashMap<>();
    private final RecipeManager recipeManager;

    public ReiRegistriesImpl(RecipeManager recipeManager) { this.recipeManager = recipeManager; }

    @Override
    public void add(DisplayCategory<?> category) {
        categories.put(category.getCategoryIdentifier(), category);
        workstations.put(category.getCategoryIdentifier(), new ArrayList<>());
    }

    @Override
    public void addWorkstations(CategoryIdentifier<?> category, EntryIngredient... stations) {
        workstations.get(category).addAll(List.of(stations));
    }

    @Override
    public RecipeManager getRecipeManager() { return recipeManager; }

    /** A display goes under the category it names. */
    @Override
    public void add(Display display) {
        displays.computeIfAbsent(display.getCategoryIdentifier(), id -> new ArrayList<>()).add(display);
    }
}
