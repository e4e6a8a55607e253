/*
 * EMI finds this entry point through the annotation and hands its registry in turn to the barrel,
 * pressing tub, shaker and freezer recipe classes, each of which registers its own displays.
 */
package com.github.syraren.kaleidoscopetavern.compat.emi;

import com.github.syraren.kaleidoscopetavern.compat.emi.category.EmiBarrelRecipe;
import com.github.syraren.kaleidoscopetavern.compat.emi.category.EmiFreezerRecipe;
import com.github.syraren.kaleidoscopetavern.compat.emi.category.EmiPressingTubRecipe;
import com.github.syraren.kaleidoscopetavern.compat.emi.category.EmiShakerRecipe;

import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;

@EmiEntrypoint
public class ModEmiPlugin implements EmiPlugin {
    @Override
    public void register(EmiRegistry registry) {
        EmiBarrelRecipe.register(registry);
        EmiPressingTubRecipe.register(registry);
        EmiShakerRecipe.register(registry);
        EmiFreezerRecipe.register(registry);
    }
}
