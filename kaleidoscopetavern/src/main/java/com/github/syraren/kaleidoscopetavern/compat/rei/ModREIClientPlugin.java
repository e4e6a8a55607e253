/*
 * Registers the tavern's four recipe categories and their displays with REI on the client, handing
 * each step to the static helpers of the barrel, pressing tub, shaker and freezer categories. REI
 * calls registerCategories before registerDisplays, so each category exists by the time displays
 * that name its identifier are added.
 */
package com.github.syraren.kaleidoscopetavern.compat.rei;

import com.github.syraren.kaleidoscopetavern.compat.rei.category.ReiBarrelRecipeCategory;
import com.github.syraren.kaleidoscopetavern.compat.rei.category.ReiFreezerRecipeCategory;
import com.github.syraren.kaleidoscopetavern.compat.rei.category.ReiPressingTubRecipeCategory;
import com.github.syraren.kaleidoscopetavern.compat.rei.category.ReiShakerRecipeCategory;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.forge.REIPluginClient;

/**
 * The annotation lets REI's loader find this class as a client plugin, so no manual registration
 * is needed.
 */
@REIPluginClient
public class ModREIClientPlugin implements REIClientPlugin {
    @Override
    public void registerCategories(CategoryRegistry registry) {
        ReiBarrelRecipeCategory.registerCategories(registry);
        ReiPressingTubRecipeCategory.registerCategories(registry);
        ReiShakerRecipeCategory.registerCategories(registry);
        ReiFreezerRecipeCategory.registerCategories(registry);
    }

    /**
     * Each helper fills displays for the category it registered above.
     */
    @Override
    public void registerDisplays(DisplayRegistry registry) {
        ReiBarrelRecipeCategory.registerDisplays(registry);
        ReiPressingTubRecipeCategory.registerDisplays(registry);
        ReiShakerRecipeCategory.registerDisplays(registry);
        ReiFreezerRecipeCategory.registerDisplays(registry);
    }
}
