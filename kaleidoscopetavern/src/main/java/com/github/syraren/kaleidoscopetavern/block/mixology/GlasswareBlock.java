/*
 * Defines a small waterloggable glassware block whose ROTATION is set at placement and remapped by
 * rotate and mirror. On the server, using it with an empty hand gives its drops to the player and
 * replaces it with its fluid's block. A projectile that passes method_36971 removes it and emits a
 * level event. ROTATION is also exposed through getRotationProperty for
 * IModelModifyRotationAfterBake.
 */
package com.github.syraren.kaleidoscopetavern.block.mixology;

import com.github.syraren.kaleidoscopetavern.api.client.IModelModifyRotationAfterBake;
import com.github.syraren.kaleidoscopetavern.util.forge.ItemHandlerHelper;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2498;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3619;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7718;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GlasswareBlock extends class_2248 implements class_3737, IModelModifyRotationAfterBake<class_2758> {
    public static final class_2758 ROTATION = class_2741.field_12532;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * An 8 by 10 by 8 pixel box centred on the block floor, used for every state.
     */
    public static final class_265 SHAPE = class_2248.method_9541(4.0, 0.0, 4.0, 12.0, 10.0, 12.0);

    public GlasswareBlock(class_4970.class_2251 properties) {
        super(properties);
        // Both properties are defaulted here, which needs method_9515 to have registered them.
        this.method_9590(this.field_10647.method_11664().method_11657(ROTATION, 0).method_11657(WATERLOGGED, false));
    }

    public GlasswareBlock() {
        this(class_4970.class_2251.method_9637()
                .method_22488()
                .method_9618()
                .method_50012(class_3619.field_15971) // 推动反应
                .method_9626(class_2498.field_11537) // 琉璃
        );
    }

    @NotNull
    @Override
    public class_1269 method_9534(@NotNull class_2680 state, @NotNull class_1937 level, @NotNull class_2338 pos, class_1657 player, @NotNull class_1268 hand, @NotNull class_3965 hitResult) {
        // Any held item makes the click pass with field_5811, so only an empty hand picks the
        // glass up.
        if (!player.method_5998(hand).method_7960()) {
            return class_1269.field_5811;
        }
        // Drops and removal run only on the server, and the removal leaves the block form of the
        // glass's own fluid state. The client still returns field_5812 below for the same click.
        if (level instanceof class_3218 serverLevel) {
            // 掉落物
            method_9562(state, serverLevel, pos, level.method_8321(pos))
                    .forEach(stack -> ItemHandlerHelper.giveItemToPlayer(player, stack));
            // 破坏
            level.method_8652(pos, state.method_26227().method_15759(), 35);
            // The sound plays at the block position with volume and pitch both 1, taking its
            // category argument from the player.
            level.method_8396(null, pos, class_2498.field_11544.method_10598(), player.method_5634(), 1F, 1F);
        }
        return class_1269.field_5812;
    }

    @NotNull
    @Override
    public class_2680 method_9559(class_2680 state, @NotNull class_2350 direction, @NotNull class_2680 neighborState, @NotNull class_1936 level, @NotNull class_2338 pos, @NotNull class_2338 neighborPos) {
        if (state.method_11654(WATERLOGGED)) {
            // A waterlogged glass schedules a fluid tick on each neighbour update so the held
            // fluid keeps flowing.
            level.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }
        return super.method_9559(state, direction, neighborState, level, pos, neighborPos);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // WATERLOGGED comes straight from method_22351 at the clicked position.
        boolean isWaterAt = context.method_8045().method_22351(context.method_8037());
        // ROTATION is the integer class_7718.method_45479 returns for the context's method_8044
        // value.
        int rotation = class_7718.method_45479(context.method_8044());
        return this.method_9564()
                .method_11657(ROTATION, rotation)
                .method_11657(WATERLOGGED, isWaterAt);
    }

    @Override
    public void method_19286(class_1937 level, @NotNull class_2680 state, @NotNull class_3965 hit, @NotNull class_1676 projectile) {
        // Runs only when level.field_9236 is false.
        if (!level.field_9236) {
            class_2338 pos = hit.method_17777();
            // If method_36971 allows it, the block is removed, and event 2001 is sent with the raw
            // id of class_2246.field_10033's default state rather than this block's state.
            if (projectile.method_36971(level, pos)) {
                level.method_8650(pos, false);
                int id = class_2248.method_9507(class_2246.field_10033.method_9564());
                level.method_20290(2001, pos, id);
            }
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Only ROTATION and WATERLOGGED are registered, and the parent's method_9515 is not
        // called.
        builder.method_11667(ROTATION, WATERLOGGED);
    }

    @NotNull
    @Override
    public class_3610 method_9545(class_2680 state) {
        // 有水的话显示第 8 格水
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @NotNull
    @Override
    public class_265 method_9530(@NotNull class_2680 pState, @NotNull class_1922 pLevel, @NotNull class_2338 pPos, @NotNull class_3726 pContext) {
        return SHAPE;
    }

    @Override
    public float method_9575(@NotNull class_2680 pState, @NotNull class_1922 pLevel, @NotNull class_2338 pPos) {
        // 完全不阻挡视线
        return 1.0f;
    }

    @NotNull
    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // The range is method_45478() + 1 values, within which method_10502 remaps the stored
        // ROTATION. method_9569 below uses the same range with the mirror.
        int max = class_7718.method_45478() + 1;
        return state.method_11657(ROTATION, rotation.method_10502(state.method_11654(ROTATION), max));
    }

    @NotNull
    @Override
    public class_2680 method_9569(class_2680 pState, class_2415 pMirror) {
        int max = class_7718.method_45478() + 1;
        return pState.method_11657(ROTATION, pMirror.method_10344(pState.method_11654(ROTATION), max));
    }

    @Override
    public class_2758 getRotationProperty() {
        return ROTATION;
    }
}
