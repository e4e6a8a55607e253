/*
 * Registers the mod's recipe types through a deferred register; each type's id is its name in the
 * mod's namespace, which is also its string form.
 */
package com.github.syraren.kaleidoscopetavern.init;

import com.github.syraren.kaleidoscopetavern.KaleidoscopeTavern;
import com.github.syraren.kaleidoscopetavern.crafting.recipe.BarrelRecipe;
import com.github.syraren.kaleidoscopetavern.crafting.recipe.FreezerRecipe;
import com.github.syraren.kaleidoscopetavern.crafting.recipe.PressingTubRecipe;
import com.github.syraren.kaleidoscopetavern.crafting.recipe.ShakerRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.registries.DeferredRegister;

public interface ModRecipes {
    /**
     * Declared before the four types, since register writes into it while the interface is being
     * initialised.
     */
    DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, "kaleidoscope_tavern");

    /**
     * The type exists as soon as the interface loads, so it can be read before registration runs;
     * only the registry entry waits.
     */
    RecipeType<BarrelRecipe> BARREL_RECIPE = register("barrel");
    RecipeType<PressingTubRecipe> PRESSING_TUB_RECIPE = register("pressing_tub");
    RecipeType<ShakerRecipe> SHAKER_RECIPE = register("shaker");
    RecipeType<FreezerRecipe> FREEZER_RECIPE = register("freezer");

    static <T extends Recipe<?>> RecipeType<T> register(String name) {
        // The type is made once, outside the supplier, so the registry entry and this constant are
        // the same object.
        RecipeType<T> type = RecipeType.simple(KaleidoscopeTavern.modLoc(name));
        // The supplier hands back that existing instance instead of building a new one.
        RECIPE_TYPES.register(name, () -> type);
        return type;
    }
}
