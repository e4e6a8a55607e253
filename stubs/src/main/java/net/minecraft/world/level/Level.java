/* Stand-in for Minecraft 1.21.1: keeps block states, block entities, added entities and played sounds. */
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    private final RecipeManager recipeManager = new RecipeManager();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final HolderLookup.Provider registries = new HolderLookup.Provider() {
    };

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public RecipeManager getRecipeManager() { return recipeManager; }

    public HolderLookup.Provider registryAccess() { return registries; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    @Override
    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

    /** Sets the state; a new block replaces the block entity, and the neighbours are told. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Unlike Minecraft, flags are ignored, onRemove runs only when the block changes, onPlace
        // is never called and neighbours get no shape update.
        BlockState old = getBlockState(pos);
        if (old.equals(state)) {
            return false;
        }
        states.put(pos, state);
        if (old.getBlock() != state.getBlock()) {
            old.onRemove(this, pos, state, false);
            blockEntities.remove(pos);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        } else if (getBlockEntity(pos) != null) {
            getBlockEntity(pos).setBlockState(state);
        }
        for (Direction direction : Direction.values()) {
            BlockPos neighbor = pos.relative(direction);
            getBlockState(neighbor).handleNeighborChanged(this, neighbor, state.getBlock(), pos, false);
        }
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        // Unlike Minecraft, the block always becomes air, with no fluid left behind and no break
        // effects.
        BlockState state = getBlockState(pos);
        if (dropBlock) {
            Block.dropResources(state, this, pos, getBlockEntity(pos));
        }
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    public boolean hasNeighborSignal(BlockPos pos) {
        // Unlike Minecraft, a conductive neighbour's direct signals are not counted; only each
        // neighbour's own getSignal is read.
        for (Direction direction : Direction.values()) {
            BlockPos neighbor = pos.relative(direction);
            if (getBlockState(neighbor).getSignal(this, neighbor, direction) > 0) {
                return true;
            }
        }
        return false;
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only the event is kept; the player, volume and pitch are ignored.
        sounds.add(sound);
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source) {
        playSound(player, pos, sound, source, 1.0F, 1.0F);
    }

    /** No clients are connected here, so no update packet is sent. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** Fluids do not flow here. */
    @Override
    public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
    }
}
