/*
 * Places a shaker in the world as a thin, waterloggable column backed by a ShakerBlockEntity that
 * holds ingredient storage and a result. Ingredient-tagged items used in the main hand go to the
 * block entity. An empty main hand on the server turns the block back into an item. Contents
 * travel both ways between item and block: getDrops writes the entity's storage and result onto a
 * shaker stack, and setPlacedBy reads them back when that stack is placed. WATERLOGGED is set from
 * the fluid at placement, reported by getFluidState and kept flowing by updateShape.
 */
package com.github.syraren.kaleidoscopetavern.block.mixology;

import com.github.syraren.kaleidoscopetavern.blockentity.mixology.ShakerBlockEntity;
import com.github.syraren.kaleidoscopetavern.init.ModItems;
import com.github.syraren.kaleidoscopetavern.init.tag.TagMod;
import com.github.syraren.kaleidoscopetavern.item.ShakerItem;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShakerBlock extends Block implements EntityBlock {
    /**
     * An 8 by 8 pixel footprint centred in the block at the full 16 pixel height; getShape returns
     * it for every state.
     */
    private static final VoxelShape SHAPE = Block.box(4.0, 0.0, 4.0, 12.0, 16.0, 12.0);

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public ShakerBlock() {
        super(BlockBehaviour.Properties.of()
                .noOcclusion()
                .instabreak()
                .pushReaction(PushReaction.DESTROY) // 推动反应
                .sound(SoundType.LANTERN)
        );
        // This default can only set WATERLOGGED because createBlockStateDefinition adds it to the
        // state definition.
        this.registerDefaultState(this.defaultBlockState().setValue(WATERLOGGED, false));
    }

    @NotNull
    @Override
    public FluidState getFluidState(BlockState state) {
        // A waterlogged shaker reports a still water source, so the water renders and can be
        // scooped. Otherwise it falls back to the base block's fluid state.
        return state.getValue(WATERLOGGED) ?
                Fluids.WATER.getSource(false) :
                super.getFluidState(state);
    }

    @NotNull
    @Override
    public BlockState updateShape(@NotNull BlockState blockState, @NotNull Direction direction, @NotNull BlockState neighborState, @NotNull LevelAccessor levelAccessor, @NotNull BlockPos blockPos, @NotNull BlockPos neighborPos) {
        if (blockState.getValue(WATERLOGGED)) {
            // Schedules a water tick whenever a neighbour changes, so water held here keeps
            // spreading into newly opened space.
            levelAccessor.scheduleTick(blockPos, Fluids.WATER, Fluids.WATER.getTickDelay(levelAccessor));
        }

        return super.updateShape(blockState, direction, neighborState, levelAccessor, blockPos, neighborPos);
    }

    @NotNull
    @Override
    public ItemInteractionResult useItemOn(@NotNull ItemStack heldItem, @NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hitResult) {
        // Off-hand use is passed on, so a single click is only handled for the main hand.
        if (hand != InteractionHand.MAIN_HAND) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        if (!(level.getBlockEntity(pos) instanceof ShakerBlockEntity shaker)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        ItemStack itemInHand = player.getItemInHand(hand);
        // Only the server hands out items; on the client an empty hand falls through to the tag
        // check below. The static getDrops builds loot parameters that include the block entity,
        // so the overridden getDrops adds the filled shaker item.
        if (itemInHand.isEmpty() && level instanceof ServerLevel serverLevel) {
            getDrops(state, serverLevel, pos, shaker)
                    .forEach(stack -> ItemHandlerHelper.giveItemToPlayer(player, stack));
            // Replaces the shaker with the block form of its own fluid state, leaving water behind
            // when waterlogged and air otherwise.
            level.setBlock(pos, state.getFluidState().createLegacyBlock(), 35);
            level.playSound(null, pos, SoundEvents.LANTERN_BREAK, SoundSource.BLOCKS);
            return ItemInteractionResult.SUCCESS;
        }

        // addIngredient receives the held stack and the player, and SUCCESS is returned whatever
        // it does with them.
        if (itemInHand.is(TagMod.COCKTAIL_INGREDIENT)) {
            shaker.addIngredient(itemInHand, player);
            return ItemInteractionResult.SUCCESS;
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    public void setPlacedBy(@NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState, @Nullable LivingEntity placer, @NotNull ItemStack pStack) {
        // Counterpart of getDrops. Storage is restored only when the stack carries it, and the
        // result only when present. refresh runs after both so the block entity sees its final
        // contents.
        if (ShakerItem.hasStorage(pStack) && pLevel.getBlockEntity(pPos) instanceof ShakerBlockEntity shaker) {
            shaker.setStorage(ShakerItem.getStorage(pStack));
            if (ShakerItem.hasResult(pStack)) {
                shaker.setResult(ShakerItem.getResult(pStack));
            }
            shaker.refresh();
        }
    }

    @NotNull
    @Override
    public List<ItemStack> getDrops(@NotNull BlockState state, LootParams.@NotNull Builder params) {
        // Copied into a new list so the shaker item can be appended whatever list the base call
        // returns.
        List<ItemStack> stacks = Lists.newArrayList(super.getDrops(state, params));
        // Without a ShakerBlockEntity in the loot context, only the base drops are returned.
        if (params.getOptionalParameter(LootContextParams.BLOCK_ENTITY) instanceof ShakerBlockEntity be) {
            ItemStack instance = ModItems.SHAKER.get().getDefaultInstance();
            // Storage is always written, even when empty, but the result only when non-empty. That
            // way ShakerItem.hasResult in setPlacedBy stays false for a shaker with no result.
            ShakerItem.setStorage(instance, be.getStorage());
            if (!be.getResult().isEmpty()) {
                ShakerItem.setResult(instance, be.getResult());
            }
            stacks.add(instance);
        }
        return stacks;
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Only a still source counts: Fluids.WATER is the source type, so flowing water at the
        // clicked position gives false.
        boolean hasWater = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
        return this.defaultBlockState().setValue(WATERLOGGED, hasWater);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // Must stay registered, or the default state, getFluidState and placement would all fail
        // to find WATERLOGGED.
        builder.add(WATERLOGGED);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new ShakerBlockEntity(pPos, pState);
    }

    @NotNull
    @Override
    public VoxelShape getShape(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return SHAPE;
    }
}
