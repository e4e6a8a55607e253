/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.network.codec;

public interface ByteBufCodecs {
    /**
     * No encode or decode here, unlike Minecraft's variable-length int codec.
     */
    StreamCodec<Object, Integer> VAR_INT = new StreamCodec<>() {
    };
}
