/* Stand-in for REI */
package me.shedaniel.rei.api.client.gui.widgets;

import java.util.*;

import me.shedaniel.math.Point;
import me.shedaniel.rei.api.common.entry.EntryStack;

public class Slot extends Widget {
    public final Point point;
    public final List<EntryStack<?>> entries = new ArrayList<>();
    public boolean input;
    public boolean output;
    public boolean background = true;

    Slot(Point point) { this.point = point; }

    public Slot entries(Collection<? extends EntryStack<?>> stacks) {
        entries.addAll(stacks);
        return this;
    }

    public Slot markInput() {
        input = true;
        return this;
    }

    public Slot markOutput() {
        output = true;
        return this;
    }

    public Slot disableBackground() {
        background = false;
        return this;
    }
}
