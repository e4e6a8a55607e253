package com.github.syraren.kaleidoscopetavern.block.deco;

import com.github.syraren.kaleidoscopetavern.block.AbstractStorageBlock;
import com.github.syraren.kaleidoscopetavern.blockentity.deco.HolderBlockEntity;
import com.github.syraren.kaleidoscopetavern.init.tag.TagMod;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Single-slot upright holder built on the shared storage block, with waterlogging added.
 */
public class HolderBlock extends AbstractStorageBlock implements class_3737 {
    /**
     * NORTH and SOUTH are the same box, as are EAST and WEST. The holder is 6 pixels thin across
     * its facing and 12 long along it.
     */
    public static final class_265 NORTH_SHAPE = class_2248.method_9541(5.0D, 0.0D, 2.0D, 11.0D, 16.0D, 14.0D);
    public static final class_265 SOUTH_SHAPE = class_2248.method_9541(5.0D, 0.0D, 2.0D, 11.0D, 16.0D, 14.0D);
    public static final class_265 EAST_SHAPE = class_2248.method_9541(2.0D, 0.0D, 5.0D, 14.0D, 16.0D, 11.0D);
    public static final class_265 WEST_SHAPE = class_2248.method_9541(2.0D, 0.0D, 5.0D, 14.0D, 16.0D, 11.0D);

    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public HolderBlock() {
        // POWERED is a property of the parent class and must stay in the default state.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_11177, class_2350.field_11043)
                .method_11657(WATERLOGGED, false)
                .method_11657(POWERED, false));
    }

    @Override
    @NotNull
    public class_3610 method_9545(class_2680 state) {
        if (state.method_11654(WATERLOGGED)) {
            return class_3612.field_15910.method_15729(false);
        }
        return super.method_9545(state);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2680 stateForPlacement = super.method_9605(context);
        // The parent may refuse placement; in that case null is passed on unchanged.
        if (stateForPlacement == null) {
            return null;
        }
        boolean hasWater = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
        return stateForPlacement.method_11657(WATERLOGGED, hasWater);
    }

    @Override
    protected int getClickedSlot(class_2350 clickedFace, class_2338 blockPos, class_3965 hitResult) {
        // Only one slot exists, so every face and hit position maps to slot 0.
        return 0;
    }

    @Override
    @NotNull
    public class_1269 method_9534(@NotNull class_2680 state, @NotNull class_1937 level, @NotNull class_2338 pos, @NotNull class_1657 player,
                                  @NotNull class_1268 hand, @NotNull class_3965 hitResult) {
        return super.handleUse(state, level, pos, player, hand, hitResult);
    }

    @Override
    @NotNull
    public class_2680 method_9559(@NotNull class_2680 blockState, @NotNull class_2350 direction, @NotNull class_2680 neighborState,
                                  @NotNull class_1936 levelAccessor, @NotNull class_2338 blockPos, @NotNull class_2338 neighborPos) {
        // Keeps contained water flowing after neighbour changes.
        if (blockState.method_11654(WATERLOGGED)) {
            levelAccessor.method_39281(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelAccessor));
        }
        return super.method_9559(blockState, direction, neighborState, levelAccessor, blockPos, neighborPos);
    }

    @Override
    protected boolean blockListCheck(class_1799 stack) {
        // True for stacks tagged HOLDER_BLOCKLIST.
        return stack.method_31573(TagMod.HOLDER_BLOCKLIST);
    }

    @Override
    protected class_243 getShootPos(class_2350 dir, class_2338 pos, int index) {
        // Starts 0.875 up from the block's base at its horizontal centre, then moves half a block
        // along the facing. For example, facing north from (0,0,0) gives (0.5, 0.875, 0.0).
        class_243 center = class_243.method_24954(pos).method_1031(0.5, 0.875, 0.5);
        class_2382 vec3i = dir.method_10163();
        class_243 sub = class_243.method_24954(vec3i).method_1021(0.5);
        return center.method_1019(sub);
    }

    @Override
    protected class_243 getMovement(class_2350 dir, class_2338 pos, int index) {
        class_2382 facingVec = dir.method_10163();
        // Random speed factor in [0.5, 1.5).
        double v = Math.random() + 0.5;
        // The facing vector lifted by 0.375 on Y, then scaled. For example, facing east with v = 1
        // gives (1, 0.375, 0).
        return class_243.method_49273(facingVec, 0, 0.375, 0).method_1021(v);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // The parent's properties must be added first; WATERLOGGED is the only extra one.
        super.method_9515(builder);
        builder.method_11667(WATERLOGGED);
    }

    @Nullable
    @Override
    public class_2586 method_10123(@NotNull class_2338 pos, @NotNull class_2680 state) {
        return new HolderBlockEntity(pos, state);
    }

    @NotNull
    @Override
    public class_265 method_9530(class_2680 state, @NotNull class_1922 level, @NotNull class_2338 pos, @NotNull class_3726 context) {
        return switch (state.method_11654(field_11177)) {
            case field_11043 -> NORTH_SHAPE;
            case field_11035 -> SOUTH_SHAPE;
            case field_11034 -> EAST_SHAPE;
            case field_11039 -> WEST_SHAPE;
            default -> NORTH_SHAPE;
        };
    }
}
