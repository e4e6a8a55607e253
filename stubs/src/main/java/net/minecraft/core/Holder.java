/* Stand-in for Minecraft 1.21.1 (kaleidoscope_tavern): only what the mod calls. */
package net.minecraft.core;

public interface Holder<T> {
    T value();

    static <T> Holder<T> direct(T value) {
        return () -> value;
    }
}
