/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    private final List<ChatFormatting> style = new ArrayList<>();

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    /**
     * Repeats append here, so applying GRAY twice gives a component unequal to GRAY once, unlike
     * the game.
     */
    public MutableComponent withStyle(ChatFormatting format) {
        style.add(format);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && key.equals(c.key) && Arrays.equals(args, c.args) && style.equals(c.style);
    }

    @Override
    public int hashCode() { return Objects.hash(key, style); }
}
