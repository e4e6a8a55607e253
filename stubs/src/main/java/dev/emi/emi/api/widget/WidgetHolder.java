/* Stand-in for EMI: keeps the widgets a recipe adds. */
package dev.emi.emi.api.widget;

import dev.emi.emi.api.stack.EmiIngredient;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

/**
 * A class with a public list; EMI's holder is an interface.
 */
public class WidgetHolder {
    public final List<Widget> widgets = new ArrayList<>();

    public <T extends Widget> T add(T widget) {
        widgets.add(widget);
        return widget;
    }

    public TextureWidget addTexture(ResourceLocation texture, int x, int y, int width, int height, int u, int v) {
        return add(new TextureWidget(texture, x, y, width, height, u, v));
    }

    public SlotWidget addSlot(EmiIngredient stack, int x, int y) { return add(new SlotWidget(stack, x, y)); }
}
