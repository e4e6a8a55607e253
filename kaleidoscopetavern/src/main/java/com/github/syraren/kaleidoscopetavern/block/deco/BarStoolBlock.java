/*
 * Defines a dye-coloured bar stool block that one player can sit on and that can hold water.
 * Placement sets the FACING and WATERLOGGED state, and FACING then chooses the outline shape, the
 * seat's yaw and how rotation and mirroring change the state. On the server, a right-click spawns
 * a SitEntity on the stool, mounts the player on it and hands it to the stool's block entity. The
 * override taking a LevelAccessor discards every SitEntity in the stool's block space. Each
 * stool's block entity gets the block's colour and is ticked only when the level is not
 * client-side.
 */
package com.github.syraren.kaleidoscopetavern.block.deco;

import com.github.syraren.kaleidoscopetavern.blockentity.deco.BarStoolBlockEntity;
import com.github.syraren.kaleidoscopetavern.entity.SitEntity;
import com.github.syraren.kaleidoscopetavern.init.ModBlocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class BarStoolBlock extends BaseEntityBlock implements SimpleWaterloggedBlock {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Fixed per block instance and passed to every block entity this block creates, so stools of
     * different colours are separate block objects.
     */
    private final DyeColor color;

    /**
     * Each shape joins four boxes: a base plate (5..11, height 0..2), a post (7..9, height 1..12),
     * a seat (height 12..15) and a backrest (height 15..21). Only the seat and backrest differ by
     * facing; for NORTH the backrest spans z 11..14.
     */
    public static final VoxelShape NORTH_SHAPE = Shapes.m_83124_(Block.m_49796_(5, 0, 5, 11, 2, 11), Block.m_49796_(7, 1, 7, 9, 12, 9), Block.m_49796_(2, 12, 3, 14, 15, 14), Block.m_49796_(2, 15, 11, 14, 21, 14));
    public static final VoxelShape SOUTH_SHAPE = Shapes.m_83124_(Block.m_49796_(5, 0, 5, 11, 2, 11), Block.m_49796_(7, 1, 7, 9, 12, 9), Block.m_49796_(2, 12, 2, 14, 15, 13), Block.m_49796_(2, 15, 2, 14, 21, 5));
    public static final VoxelShape EAST_SHAPE = Shapes.m_83124_(Block.m_49796_(5, 0, 5, 11, 2, 11), Block.m_49796_(7, 1, 7, 9, 12, 9), Block.m_49796_(2, 12, 2, 13, 15, 14), Block.m_49796_(2, 15, 2, 5, 21, 14));
    public static final VoxelShape WEST_SHAPE = Shapes.m_83124_(Block.m_49796_(5, 0, 5, 11, 2, 11), Block.m_49796_(7, 1, 7, 9, 12, 9), Block.m_49796_(3, 12, 2, 14, 15, 14), Block.m_49796_(11, 15, 2, 14, 21, 14));

    public BarStoolBlock(DyeColor color) {
        super(Properties.m_284310_().m_284180_(MapColor.f_283825_).m_280658_(NoteBlockInstrument.GUITAR).m_60978_(0.8f).m_60918_(SoundType.f_56736_).m_60955_().m_278183_());
        // New stools start as NORTH and not waterlogged until the placement override picks real
        // values.
        this.m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
        this.color = color;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // While waterlogged, a neighbour change schedules a tick for the same fluid the placement
        // check compares against, so that fluid keeps updating around the stool.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, WATERLOGGED);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
        // FACING is the context's direction turned by m_122424_, and WATERLOGGED is true only when
        // the fluid already at the target position is the waterlogging fluid.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Only one sitter per stool
        List<SitEntity> entities = level.m_45976_(SitEntity.class, new AABB(pos));
        if (!entities.isEmpty()) {
            return InteractionResult.PASS;
        }
        // The seat is made and ridden on the server only; the client gets it from there.
        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }
        // The constructor receives the stool position and the 0.875 value. The seat's yaw is then
        // copied from the stool's FACING, so the rider faces the same way as the block.
        SitEntity entitySit = new SitEntity(level, pos, 0.875d);
        entitySit.m_146922_(state.m_61143_(FACING).m_122435_());
        // The seat must be added to the level before the player is mounted on it.
        level.m_7967_(entitySit);
        player.m_7998_(entitySit, true);
        // The block entity keeps a reference to the seat; if no BarStoolBlockEntity is at pos, the
        // player still sits but the seat is not recorded.
        if (level.m_7702_(pos) instanceof BarStoolBlockEntity blockEntity) {
            blockEntity.setSitEntity(entitySit);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6786_(LevelAccessor levelAccessor, BlockPos pos, BlockState state) {
        List<SitEntity> entities = levelAccessor.m_45976_(SitEntity.class, new AABB(pos));
        // Removes every seat found, not just one, so no seat entity is left behind in the stool's
        // space.
        entities.forEach(Entity::m_146870_);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged stool reports the waterlogging fluid in its non-falling form; otherwise
        // the inherited fluid state is used.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_6843_(BlockState blockState, Rotation rotation) {
        return blockState.m_61124_(FACING, rotation.m_55954_(blockState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState blockState, Mirror mirror) {
        // Mirroring turns the current FACING into a rotation and applies it through the state's
        // own rotation logic.
        return blockState.m_60717_(mirror.m_54846_(blockState.m_61143_(FACING)));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        // SOUTH, EAST and WEST get their own shapes; NORTH and any other value fall through to
        // NORTH_SHAPE.
        switch (state.m_61143_(FACING)) {
            case SOUTH:
                shape = SOUTH_SHAPE;
                break;
            case EAST:
                shape = EAST_SHAPE;
                break;
            case WEST:
                shape = WEST_SHAPE;
                break;
            default:
                shape = NORTH_SHAPE;
        }
        return shape;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // The new block entity receives this block's colour.
        return new BarStoolBlockEntity(blockPos, blockState, color);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Returning null when the level is client-side means tick() only runs on the server.
        if (level.m_5776_()) return null;
        // A ticker is returned only when the requested type matches BAR_STOOL_BE; for any other
        // type m_152132_ decides the result.
        return m_152132_(blockEntityType, ModBlocks.BAR_STOOL_BE.get(), (tickLevel, tickPos, tickState, blockEntity) -> blockEntity.tick());
    }

    public DyeColor getColor() {
        return color;
    }
}
