/* Stand-in for REI */
package me.shedaniel.rei.api.client.gui.widgets;

import java.util.List;

import me.shedaniel.math.*;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class Widgets {
    public static Widget createRecipeBase(Rectangle bounds) { return new Area(bounds, null, List.of()); }

    /**
     * u and v are ignored here; REI uses them as the texture offset the region is drawn from.
     */
    public static Widget createTexturedWidget(ResourceLocation texture, int x, int y, float u, float v, int width, int height) {
        return new Area(new Rectangle(x, y, width, height), texture, List.of());
    }

    public static Slot createSlot(Point point) { return new Slot(point); }

    public static Widget createTooltip(Rectangle bounds, Component... texts) { return new Area(bounds, null, List.of(texts)); }

    /** A drawn area: the recipe's base, a texture, or where a tooltip shows. */
    public static class Area extends Widget {
        public final Rectangle bounds;
        public final ResourceLocation texture;
        public final List<Component> tooltip;

        Area(Rectangle bounds, ResourceLocation texture, List<Component> tooltip) {
            this.bounds = bounds;
            this.texture = texture;
            this.tooltip = tooltip;
        }
    }
}
