/* Stand-in for EMI: where a texture region would be drawn. */
package dev.emi.emi.api.widget;

import net.minecraft.resources.ResourceLocation;

public class TextureWidget extends Widget {
    public final ResourceLocation texture;
    public final int x;
    public final int y;

    public TextureWidget(ResourceLocation texture, int x, int y, int width, int height, int u, int v) {
        this.texture = texture;
        this.x = x;
        this.y = y;
    }
}
