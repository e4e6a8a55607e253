/*
 * A round rack of six slots around its rim. A click picks the slot nearest to where the rack is hit,
 * in the same six spots, and under the same facing rotation, as CircularRackBlockEntityRender draws.
 */
package com.github.syraren.kaleidoscopetavern.block.deco;

import com.github.syraren.kaleidoscopetavern.block.AbstractStorageBlock;
import com.github.syraren.kaleidoscopetavern.blockentity.deco.CircularRackBlockEntity;
import com.github.syraren.kaleidoscopetavern.init.tag.TagMod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class CircularRackBlock extends AbstractStorageBlock {
    /**
     * Slot centres in the rack's own unrotated frame, as x and z in block units.
     */
    private static final double[][] SLOT_POSITIONS = {
            {0.5, 0.125}, {0.875, 0.3125}, {0.875, 0.6875}, {0.5, 0.875}, {0.125, 0.6875}, {0.125, 0.3125}
    };

    @Override
    protected int getClickedSlot(Direction facing, BlockPos blockPos, BlockHitResult hitResult) {
        // Turns the hit back by the renderer's facing rotation, into the rack's own frame.
        double angle = Math.toRadians(facing.toYRot());
        double dx = hitResult.getLocation().x() - blockPos.getX() - 0.5;
        double dz = hitResult.getLocation().z() - blockPos.getZ() - 0.5;
        double x = 0.5 + dx * Math.cos(angle) + dz * Math.sin(angle);
        double z = 0.5 - dx * Math.sin(angle) + dz * Math.cos(angle);
        int nearest = 0;
        for (int i = 1; i < SLOT_POSITIONS.length; i++) {
            if (distance(i, x, z) < distance(nearest, x, z)) {
                nearest = i;
            }
        }
        return nearest;
    }

    private static double distance(int slot, double x, double z) {
        return Math.hypot(SLOT_POSITIONS[slot][0] - x, SLOT_POSITIONS[slot][1] - z);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                              InteractionHand hand, BlockHitResult hitResult) {
        return super.handleUse(state, level, pos, player, hand, hitResult);
    }

    @Override
    protected boolean blockListCheck(ItemStack stack) {
        return stack.is(TagMod.HOLDER_BLOCKLIST);
    }

    @Override
    protected Vec3 getShootPos(Direction dir, BlockPos pos, int index) {
        // Leaves from the top of the rack's centre, half a block out along the facing.
        return Vec3.atLowerCornerWithOffset(pos, 0.5, 0.875, 0.5).add(Vec3.atLowerCornerOf(dir.getNormal()).scale(0.5));
    }

    @Override
    protected Vec3 getMovement(Direction dir, BlockPos pos, int index) {
        // As the holder's: lifted along the facing, at a random speed in [0.5, 1.5).
        return Vec3.atLowerCornerWithOffset(dir.getNormal(), 0, 0.375, 0).scale(Math.random() + 0.5);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CircularRackBlockEntity(pos, state);
    }
}
