/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.world;

/**
 * The game's enum also has CONSUME_PARTIAL, SKIP_DEFAULT_BLOCK_INTERACTION and FAIL.
 */
public enum ItemInteractionResult {
    SUCCESS, CONSUME, PASS_TO_DEFAULT_BLOCK_INTERACTION;

    public boolean consumesAction() { return this == SUCCESS || this == CONSUME; }

    public static ItemInteractionResult sidedSuccess(boolean isClientSide) { return isClientSide ? SUCCESS : CONSUME; }
}
