/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public record BlockPlaceContext(Level getLevel, Player getPlayer, InteractionHand hand, ItemStack getItemInHand, BlockHitResult hitResult) {
    /**
     * Always offset; Minecraft keeps a replaceable hit block's own position.
     */
    public BlockPos getClickedPos() { return hitResult.getBlockPos().relative(hitResult.getDirection()); }

    public Direction getHorizontalDirection() { return getPlayer == null ? Direction.NORTH : getPlayer.getDirection(); }
}
