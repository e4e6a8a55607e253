/* Stand-in for Minecraft 1.21.1: a registry keeps its entries by id and its bound tags. */
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation name, T value) {
        if (registry.entries.putIfAbsent(name, value) != null) {
            throw new IllegalStateException("Duplicate registration " + name);
        }
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * An unknown id gives null for every registry here; the game's defaulted registries, such as
     * items and blocks, give their default entry.
     */
    public T get(ResourceLocation name) { return entries.get(name); }

    public ResourceLocation getKey(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public Set<ResourceLocation> keySet() { return entries.keySet(); }

    public void bindTag(TagKey<T> tag, Set<T> values) { tags.put(tag, values); }

    public boolean isTagged(TagKey<T> tag, T value) { return tags.getOrDefault(tag, Set.of()).contains(value); }
}
