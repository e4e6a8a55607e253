/* Stand-in for Minecraft 1.21.1: a block's default behaviour; look and physics are not simulated. */
package net.minecraft.world.level.block.state;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {
    }

    protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                              InteractionHand hand, BlockHitResult hitResult) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos,
                                   boolean movedByPiston) {
    }

    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
    }

    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level,
                                     BlockPos pos, BlockPos neighborPos) { return state; }

    /** No loot tables are read here, so a block drops nothing of its own. */
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) { return List.of(); }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Block.box(0, 0, 0, 16, 16, 16);
    }

    /**
     * Every setter here returns the builder without storing its argument, so strength, sound,
     * occlusion and push reaction have no effect, unlike Minecraft.
     */
    public static class Properties {
        public static Properties of() { return new Properties(); }

        public Properties noOcclusion() { return this; }

        public Properties strength(float strength) { return this; }

        public Properties instabreak() { return this; }

        public Properties pushReaction(PushReaction pushReaction) { return this; }

        public Properties sound(SoundType soundType) { return this; }
    }
}
