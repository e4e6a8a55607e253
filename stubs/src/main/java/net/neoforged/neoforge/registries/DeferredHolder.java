/* Stand-in for NeoForge 21.1 */
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<? extends Registry<R>> registryKey;
    private final ResourceLocation id;

    protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        this.registryKey = registryKey;
        this.id = id;
    }

    public ResourceLocation getId() { return id; }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Searches the registry on every call; NeoForge's binds once and keeps the holder.
        return (T) Objects.requireNonNull(BuiltInRegistries.get(registryKey).get(id), () -> "Unbound value: " + id);
    }

    @Override
    public R value() { return get(); }
}
