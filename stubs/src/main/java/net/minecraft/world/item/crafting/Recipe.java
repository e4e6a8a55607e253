/* Stand-in for Minecraft 1.21.1; no serializers here. */
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<T extends RecipeInput> {
    boolean matches(T input, Level level);

    ItemStack getResultItem(HolderLookup.Provider registries);

    RecipeType<?> getType();

    default NonNullList<Ingredient> getIngredients() { return NonNullList.create(); }
}
