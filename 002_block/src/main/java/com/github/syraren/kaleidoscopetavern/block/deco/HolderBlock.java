/*
 * Defines a facing-aware, waterloggable storage block built on AbstractStorageBlock. The parent
 * handles item interaction through handleUse and calls back into this class for the clicked slot,
 * a tag-based item check, a start position and a motion vector. Every click maps to slot 0, so the
 * block has one working slot. The outline depends only on whether FACING lies on the north–south
 * or east–west axis. Waterlogging follows the usual pattern: it is set at placement from the
 * clicked position, reported as a fluid, and kept flowing with scheduled ticks.
 */
package com.github.syraren.kaleidoscopetavern.block.deco;

import com.github.syraren.kaleidoscopetavern.block.AbstractStorageBlock;
import com.github.syraren.kaleidoscopetavern.blockentity.deco.HolderBlockEntity;
import com.github.syraren.kaleidoscopetavern.init.tag.TagMod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HolderBlock extends AbstractStorageBlock implements SimpleWaterloggedBlock {
    /**
     * North and south use the same box, and east and west use that box with the x and z ranges
     * swapped, so the outline only changes between the two horizontal axes.
     */
    public static final VoxelShape NORTH_SHAPE = Block.box(5.0D, 0.0D, 2.0D, 11.0D, 16.0D, 14.0D);
    public static final VoxelShape SOUTH_SHAPE = Block.box(5.0D, 0.0D, 2.0D, 11.0D, 16.0D, 14.0D);
    public static final VoxelShape EAST_SHAPE = Block.box(2.0D, 0.0D, 5.0D, 14.0D, 16.0D, 11.0D);
    public static final VoxelShape WEST_SHAPE = Block.box(2.0D, 0.0D, 5.0D, 14.0D, 16.0D, 11.0D);

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public HolderBlock() {
        // FACING and POWERED are not declared here, so they must already be in the parent's state
        // definition. Setting a property the definition lacks throws, which is why
        // createBlockStateDefinition adds WATERLOGGED before this runs.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(WATERLOGGED, false)
                .setValue(POWERED, false));
    }

    @Override
    @NotNull
    public FluidState getFluidState(BlockState state) {
        // A waterlogged state reports a still water source, so the block holds water like a full
        // source; otherwise the parent's fluid state is returned.
        if (state.getValue(WATERLOGGED)) {
            return Fluids.WATER.getSource(false);
        }
        return super.getFluidState(state);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState stateForPlacement = super.getStateForPlacement(context);
        // The parent can refuse placement by returning null, and that null is passed on rather
        // than dereferenced.
        if (stateForPlacement == null) {
            return null;
        }
        // Only a water source matches Fluids.WATER. Flowing water has a different fluid type, so
        // placing the block into it gives false.
        boolean hasWater = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
        return stateForPlacement.setValue(WATERLOGGED, hasWater);
    }

    @Override
    protected int getClickedSlot(Direction facing, BlockPos blockPos, BlockHitResult hitResult) {
        // The facing and hit position are ignored and every click resolves to slot 0.
        return 0;
    }

    @Override
    @NotNull
    public ItemInteractionResult useItemOn(@NotNull ItemStack stack, @NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player,
                                           @NotNull InteractionHand hand, @NotNull BlockHitResult hitResult) {
        // The held stack argument is not forwarded; handleUse receives the player and hand
        // instead.
        return super.handleUse(state, level, pos, player, hand, hitResult);
    }

    @Override
    @NotNull
    public BlockState updateShape(@NotNull BlockState blockState, @NotNull Direction direction, @NotNull BlockState neighborState,
                                  @NotNull LevelAccessor levelAccessor, @NotNull BlockPos blockPos, @NotNull BlockPos neighborPos) {
        if (blockState.getValue(WATERLOGGED)) {
            // While waterlogged, any neighbor change schedules a water tick at water's normal
            // delay, so the contained water can spread into freed neighbors.
            levelAccessor.scheduleTick(blockPos, Fluids.WATER, Fluids.WATER.getTickDelay(levelAccessor));
        }
        return super.updateShape(blockState, direction, neighborState, levelAccessor, blockPos, neighborPos);
    }

    @Override
    protected boolean blockListCheck(ItemStack stack) {
        // Returns true for stacks in the HOLDER_BLOCKLIST tag; the parent decides what that result
        // blocks.
        return stack.is(TagMod.HOLDER_BLOCKLIST);
    }

    @Override
    protected Vec3 getShootPos(Direction dir, BlockPos pos, int index) {
        // Starts at the horizontal center, 0.875 of a block up, then moves half a block along the
        // facing normal. Facing north, a block at (10, 64, 20) gives (10.5, 64.875, 20.0).
        Vec3 center = Vec3.atLowerCornerOf(pos).add(0.5, 0.875, 0.5);
        Vec3 offset = Vec3.atLowerCornerOf(dir.getNormal()).scale(0.5);
        return center.add(offset);
    }

    @Override
    protected Vec3 getMovement(Direction dir, BlockPos pos, int index) {
        Vec3i facingVec = dir.getNormal();
        // Math.random is in [0, 1), so v falls in [0.5, 1.5).
        double v = Math.random() + 0.5;
        // Adds 0.375 to the y of the facing normal, then scales all three components by v. Facing
        // east, v = 1.0 gives (1.0, 0.375, 0.0) and v = 1.4 gives (1.4, 0.525, 0.0).
        return Vec3.atLowerCornerWithOffset(facingVec, 0, 0.375, 0).scale(v);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The parent's properties are registered first and WATERLOGGED is appended; all three must
        // exist before the constructor sets the default state.
        super.createBlockStateDefinition(builder);
        builder.add(WATERLOGGED);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new HolderBlockEntity(pos, state);
    }

    @NotNull
    @Override
    public VoxelShape getShape(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return switch (state.getValue(FACING)) {
            case NORTH -> NORTH_SHAPE;
            case SOUTH -> SOUTH_SHAPE;
            case EAST -> EAST_SHAPE;
            case WEST -> WEST_SHAPE;
            // Any FACING value other than the four horizontal ones falls back to the north shape.
            default -> NORTH_SHAPE;
        };
    }
}
