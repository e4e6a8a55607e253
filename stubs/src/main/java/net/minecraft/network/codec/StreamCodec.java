/* Stand-in for Minecraft 1.21.1: nothing is sent over a network here. */
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
}
