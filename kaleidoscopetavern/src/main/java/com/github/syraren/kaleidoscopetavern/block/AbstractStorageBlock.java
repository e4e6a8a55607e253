/*
 * The shared rules of the blocks that show stored items: placed facing the player, a right-click puts
 * one held item into the clicked slot or takes it back into an empty hand, a rising redstone signal
 * shoots the items out, and breaking drops them.
 */
package com.github.syraren.kaleidoscopetavern.block;

import com.github.syraren.kaleidoscopetavern.blockentity.AbstractStorageBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

/**
 * Subclasses supply the slot geometry, the block list and the shoot vectors. The block entity at
 * the position has to extend AbstractStorageBlockEntity: otherwise clicks fall through, and
 * nothing is shot out or dropped.
 */
public abstract class AbstractStorageBlock extends HorizontalDirectionalBlock implements EntityBlock {
    /**
     * Power at the last neighbour update, so that only a rising edge shoots.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

    /**
     * Every storage block gets the same properties: non-occluding, strength 0.5 and wooden sounds.
     * Its default state faces north and is unpowered.
     */
    protected AbstractStorageBlock() {
        super(Properties.of().noOcclusion().strength(0.5F).sound(SoundType.WOOD));
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(POWERED, false));
    }

    /**
     * The slot that a click on this block means; facing is the block's own facing.
     */
    protected abstract int getClickedSlot(Direction facing, BlockPos blockPos, BlockHitResult hitResult);

    /**
     * True for items that may not be stored.
     */
    protected abstract boolean blockListCheck(ItemStack stack);

    /**
     * Where the item from slot index appears when redstone shoots the contents out.
     */
    protected abstract Vec3 getShootPos(Direction dir, BlockPos pos, int index);

    /**
     * The velocity given to that shot item.
     */
    protected abstract Vec3 getMovement(Direction dir, BlockPos pos, int index);

    /**
     * Subclasses call this from their useItemOn. getClickedSlot must return an index below the
     * handler's slot count.
     */
    protected ItemInteractionResult handleUse(BlockState state, Level level, BlockPos pos, Player player,
                                              InteractionHand hand, BlockHitResult hitResult) {
        // With no storage block entity at the position, the click goes on to the default block
        // interaction.
        if (!(level.getBlockEntity(pos) instanceof AbstractStorageBlockEntity storage)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        ItemStackHandler items = storage.getItems();
        int slot = getClickedSlot(state.getValue(FACING), pos, hitResult);
        ItemStack held = player.getItemInHand(hand);
        ItemStack stored = items.getStackInSlot(slot);
        // With an empty hand, the whole stored stack is taken back; if the slot is empty as well,
        // the click passes.
        if (held.isEmpty()) {
            if (stored.isEmpty()) {
                return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
            }
            // Only the server changes the inventory, and the block entity update carries the
            // change to clients; sidedSuccess gives each side its own success result.
            if (!level.isClientSide) {
                // Extracting the stored count empties the slot, and the extracted stack takes the
                // place of the empty hand.
                player.setItemInHand(hand, items.extractItem(slot, stored.getCount(), false));
            }
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }
        // Otherwise the held item's own use runs, e.g. placing it.
        if (!stored.isEmpty() || blockListCheck(held)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (!level.isClientSide) {
            // Only a copy of one item goes in, so each click stores a single item and the stored
            // stack is not the held one; for example, a held stack of 16 leaves 15.
            items.insertItem(slot, held.copyWithCount(1), false);
            // Creative players keep what they put in.
            if (!player.getAbilities().instabuild) {
                held.shrink(1);
            }
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * Compares the neighbour signal now with the stored POWERED value; if they are equal there is
     * no edge, so nothing happens and the state is not rewritten.
     */
    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos,
                                   boolean movedByPiston) {
        boolean powered = level.hasNeighborSignal(pos);
        if (powered == state.getValue(POWERED)) {
            return;
        }
        // Only a rising edge, and only on the server, empties the slots; a falling edge just
        // clears POWERED below.
        if (powered && !level.isClientSide && level.getBlockEntity(pos) instanceof AbstractStorageBlockEntity storage) {
            Direction facing = state.getValue(FACING);
            ItemStackHandler items = storage.getItems();
            for (int i = 0; i < items.getSlots(); i++) {
                // Each slot is extracted whole and spawned at its own shoot position with its own
                // motion; empty slots spawn nothing.
                ItemStack stack = items.extractItem(i, items.getStackInSlot(i).getCount(), false);
                if (!stack.isEmpty()) {
                    Vec3 shootPos = getShootPos(facing, pos, i);
                    ItemEntity entity = new ItemEntity(level, shootPos.x(), shootPos.y(), shootPos.z(), stack);
                    entity.setDeltaMovement(getMovement(facing, pos, i));
                    level.addFreshEntity(entity);
                }
            }
        }
        // Writing POWERED records the edge, so a steady signal shoots once rather than on every
        // later neighbour update.
        level.setBlock(pos, state.setValue(POWERED, powered), Block.UPDATE_ALL);
    }

    /**
     * Drops the contents only when a different block replaces this one. A state change alone, such
     * as the POWERED write above, keeps the block entity and its items.
     */
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof AbstractStorageBlockEntity storage) {
            ItemStackHandler items = storage.getItems();
            for (int i = 0; i < items.getSlots(); i++) {
                // Each slot's stack is dropped at the block's position, straight from the handler.
                Block.popResource(level, pos, items.getStackInSlot(i));
            }
        }
        // The superclass call comes last because it removes the block entity that the drops above
        // read from.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    /**
     * The front faces the player. POWERED starts at the current signal, so a block placed beside
     * an active source does not shoot on its first neighbour update.
     */
    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return this.defaultBlockState()
                .setValue(FACING, context.getHorizontalDirection().getOpposite())
                .setValue(POWERED, context.getLevel().hasNeighborSignal(context.getClickedPos()));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties have to be declared here for setValue to accept them.
        builder.add(FACING, POWERED);
    }
}
