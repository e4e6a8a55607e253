/*
 * Builds a three-slot tilted rack on AbstractStorageBlock, overriding its hooks for picking a slot
 * from the hit position, a launch position and motion, and a tag-based stack check. Clicks are
 * handed to the parent's handleUse. A WATERLOGGED property, set from the fluid at the clicked
 * position, makes the block report and tick that fluid. The outline shape is chosen from the
 * facing property.
 */
package com.github.syraren.kaleidoscopetavern.block.deco;

import com.github.syraren.kaleidoscopetavern.block.AbstractStorageBlock;
import com.github.syraren.kaleidoscopetavern.blockentity.deco.TiltedRackBlockEntity;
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

public class TiltedRackBlock extends AbstractStorageBlock implements class_3737 {
    /**
     * Each shape is a 16 by 14 by 10 pixel slab pushed toward one side; the switch in method_9530
     * picks one by facing.
     */
    public static final class_265 NORTH_SHAPE = class_2248.method_9541(0.0, 0.0, 5.0, 16.0, 14.0, 15.0);
    public static final class_265 SOUTH_SHAPE = class_2248.method_9541(0.0, 0.0, 1.0, 16.0, 14.0, 11.0);
    public static final class_265 EAST_SHAPE = class_2248.method_9541(1.0, 0.0, 0.0, 11.0, 14.0, 16.0);
    public static final class_265 WEST_SHAPE = class_2248.method_9541(5.0, 0.0, 0.0, 15.0, 14.0, 16.0);
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public TiltedRackBlock() {
        // Default facing is class_2350.field_11043, with WATERLOGGED and POWERED false. Every
        // property set here must exist in the definition built by method_9515 and its parent.
        this.method_9590((class_2680) ((class_2680) ((class_2680) ((class_2680) this.field_10647.method_11664())
                .method_11657(field_11177, class_2350.field_11043)).method_11657(WATERLOGGED, false))
                .method_11657(POWERED, false));
    }

    @NotNull
    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged rack reports the source state of class_3612.field_15910; otherwise it uses
        // the parent's fluid state.
        return (Boolean) state.method_11654(WATERLOGGED) ?
                class_3612.field_15910.method_15729(false) :
                super.method_9545(state);
    }

    @NotNull
    @Override
    public class_2680 method_9559(@NotNull class_2680 blockState, @NotNull class_2350 direction, @NotNull class_2680 blockState2, @NotNull class_1936 levelAccessor, @NotNull class_2338 blockPos, @NotNull class_2338 blockPos2) {
        if ((Boolean) blockState.method_11654(WATERLOGGED)) {
            // Schedules a tick for that fluid on each neighbour update, so the held fluid keeps
            // flowing.
            levelAccessor.method_39281(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelAccessor));
        }

        return super.method_9559(blockState, direction, blockState2, levelAccessor, blockPos, blockPos2);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2680 stateForPlacement = super.method_9605(context);
        // A null from the parent means placement is refused, and it is passed through without
        // adding WATERLOGGED.
        if (stateForPlacement == null) {
            return null;
        }
        class_3610 water = context.method_8045().method_8316(context.method_8037());
        // WATERLOGGED is true only when the fluid type at the clicked position is exactly
        // class_3612.field_15910.
        boolean hasWater = water.method_15772() == class_3612.field_15910;
        return (class_2680) stateForPlacement.method_11657(WATERLOGGED, hasWater);
    }

    @NotNull
    @Override
    public class_1269 method_9534(@NotNull class_2680 state, @NotNull class_1937 level, @NotNull class_2338 pos, @NotNull class_1657 player, @NotNull class_1268 hand, @NotNull class_3965 hitResult) {
        return super.handleUse(state, level, pos, player, hand, hitResult);
    }

    @Override
    protected boolean blockListCheck(class_1799 stack) {
        return stack.method_31573(TagMod.TILTED_RACK_BLOCKLIST);
    }

    @Override
    protected int getClickedSlot(class_2350 direction, class_2338 pos, class_3965 hitResult) {
        // The hit is split into thirds along local X: 0.2 selects slot 0, 0.5 slot 1 and 0.9 slot
        // 2. A value of exactly 1/3 already counts as slot 1.
        double localX = getLocalX(direction, pos, hitResult);
        if (localX < 0.3333333333333333) {
            return 0;
        }
        if (localX < 0.6666666666666666) {
            return 1;
        }
        return 2;
    }

    @Override
    protected class_243 getShootPos(class_2350 direction, class_2338 pos, int slot) {
        // Both the launch position and the motion are built from the opposite of the given
        // direction.
        direction = direction.method_10153();
        // Starts at the block centre raised to 0.875 and moves half a unit along the opposite
        // direction's normal. For a normal of (0, 0, 1) at pos (0, 0, 0), the result is (0.5,
        // 0.875, 1.0).
        class_243 center = class_243.method_24954(pos).method_1031(0.5, 0.875, 0.5);
        class_243 scale = class_243.method_24954(direction.method_10163()).method_1021(0.5);
        return center.method_1019(scale);
    }

    @Override
    protected class_243 getMovement(class_2350 direction, class_2338 pos, int slot) {
        direction = direction.method_10153();
        class_2382 normal = direction.method_10163();
        // Math.random gives a value in [0, 1), so the factor lies in [0.5, 1.5) and the launch
        // strength changes on every call.
        double factor = Math.random() + 0.5;
        // The vector is built from the opposite normal together with 0, 0.75 and 0, then scaled by
        // the random factor.
        return class_243.method_49273(normal, 0, 0.75, 0).method_1021(factor);
    }

    @Nullable
    @Override
    public class_2586 method_10123(@NotNull class_2338 pos, @NotNull class_2680 state) {
        return new TiltedRackBlockEntity(pos, state);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        // Keeps the parent's properties and appends WATERLOGGED.
        builder.method_11667(WATERLOGGED);
    }

    @NotNull
    @Override
    public class_265 method_9530(class_2680 state, @NotNull class_1922 level, @NotNull class_2338 pos, @NotNull class_3726 context) {
        // Any facing other than the three listed cases, including the constructor's default
        // facing, gets NORTH_SHAPE.
        return switch ((class_2350) state.method_11654(field_11177)) {
            case field_11035 -> SOUTH_SHAPE;
            case field_11034 -> EAST_SHAPE;
            case field_11039 -> WEST_SHAPE;
            default -> NORTH_SHAPE;
        };
    }
}
