/* Stand-in for REI */
package me.shedaniel.rei.api.common.entry;

import me.shedaniel.rei.api.client.gui.Renderer;

public record EntryStack<T>(T getValue) implements Renderer {
    @Override
    public String toString() { return String.valueOf(getValue); }
}
