/* Stand-in for Minecraft 1.21.1 (kaleidoscope_tavern): only what the mod calls. */
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    String getString();
}
