/* Stand-in for Minecraft 1.21.1: nothing is drawn to buffers here. */
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
