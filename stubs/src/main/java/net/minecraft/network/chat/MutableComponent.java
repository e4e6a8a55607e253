/* Stand-in for Minecraft 1.21.1 (kaleidoscope_tavern): a translatable text with its arguments and formatting. */
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    private final List<ChatFormatting> style = new ArrayList<>();

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        style.add(format);
        return this;
    }

    @Override
    public String getString() {
        return key + (args.length == 0 ? "" : Arrays.toString(args));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && key.equals(c.key) && Arrays.equals(args, c.args) && style.equals(c.style);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, style);
    }

    @Override
    public String toString() {
        return getString() + style;
    }
}
