/* Stand-in for Minecraft 1.21.1 (kaleidoscope_tavern): the registries, in the order their register events fire. */
package net.minecraft.core.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final List<Registry<?>> REGISTRY = new ArrayList<>();
    public static final Registry<ArmorMaterial> ARMOR_MATERIAL = add(Registries.ARMOR_MATERIAL);
    public static final Registry<Item> ITEM = add(Registries.ITEM);

    private static <T> Registry<T> add(ResourceKey<Registry<T>> key) {
        Registry<T> registry = new Registry<>(key);
        REGISTRY.add(registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> get(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) REGISTRY.stream().filter(r -> r.key().equals(key)).findFirst().orElseThrow();
    }
}
