/*
 * Shows shaker recipes in REI, with the shaker as workstation.
 */
package com.github.syraren.kaleidoscopetavern.compat.rei.category;

import com.github.syraren.kaleidoscopetavern.init.ModItems;
import com.github.syraren.kaleidoscopetavern.init.ModRecipes;

import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.plugin.common.displays.crafting.DefaultCustomDisplay;

import net.minecraft.network.chat.Component;

/**
 * Identical in shape to the pressing tub category; only the identifier, title key, item and recipe
 * type differ.
 */
public class ReiShakerRecipeCategory extends ReiIngredientsRecipeCategory {
    /**
     * The category and its displays both use this identifier, which is what joins them.
     */
    public static final CategoryIdentifier<DefaultCustomDisplay> ID = CategoryIdentifier.of("kaleidoscope_tavern", "plugin/shaker");

    public ReiShakerRecipeCategory() {
        // SHAKER.get() needs the item already registered; calling it earlier throws.
        super(ID, Component.translatable("block.kaleidoscope_tavern.shaker"), ModItems.SHAKER.get());
    }

    public static void registerCategories(CategoryRegistry registry) {
        addCategory(registry, new ReiShakerRecipeCategory());
    }

    public static void registerDisplays(DisplayRegistry registry) {
        // Recipes of SHAKER_RECIPE become displays under ID, the same identifier the category was
        // registered with.
        addDisplays(registry, ID, ModRecipes.SHAKER_RECIPE);
    }
}
