package com.github.syraren.kaleidoscopetavern.block.mixology;

import com.github.syraren.kaleidoscopetavern.blockentity.mixology.ShakerBlockEntity;
import com.github.syraren.kaleidoscopetavern.init.ModItems;
import com.github.syraren.kaleidoscopetavern.init.tag.TagMod;
import com.github.syraren.kaleidoscopetavern.item.ShakerItem;
import com.github.syraren.kaleidoscopetavern.util.forge.ItemHandlerHelper;
import com.github.syraren.kaleidoscopetavern.util.forge.ItemStackHandler;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3619;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_8567;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shaker whose ingredients and result live in its block entity. Breaking copies both into the
 * dropped item, and placing copies them back, so contents survive pickup.
 */
public class ShakerBlock extends class_2248 implements class_2343 {
    private static final class_265 SHAPE = class_2248.method_9541(4.0, 0.0, 4.0, 12.0, 16.0, 12.0);

    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public ShakerBlock() {
        super(class_4970.class_2251.method_9637()
                .method_22488()
                .method_9618()
                .method_50012(class_3619.field_15971) // 推动反应
                .method_9626(class_2498.field_17734)
        );
        this.method_9590(this.method_9564().method_11657(WATERLOGGED, false));
    }

    @NotNull
    @Override
    public class_3610 method_9545(class_2680 state) {
        return (Boolean) state.method_11654(WATERLOGGED) ?
                class_3612.field_15910.method_15729(false) :
                super.method_9545(state);
    }

    @NotNull
    @Override
    public class_2680 method_9559(@NotNull class_2680 blockState, @NotNull class_2350 direction, @NotNull class_2680 blockState2, @NotNull class_1936 levelAccessor, @NotNull class_2338 blockPos, @NotNull class_2338 blockPos2) {
        if ((Boolean) blockState.method_11654(WATERLOGGED)) {
            levelAccessor.method_39281(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelAccessor));
        }

        return super.method_9559(blockState, direction, blockState2, levelAccessor, blockPos, blockPos2);
    }

    @NotNull
    @Override
    public class_1269 method_9534(@NotNull class_2680 state, @NotNull class_1937 level, @NotNull class_2338 pos, @NotNull class_1657 player, @NotNull class_1268 hand, @NotNull class_3965 hitResult) {
        // Only the main hand is handled, so one click is not processed twice.
        if (hand != class_1268.field_5808) {
            return class_1269.field_5811;
        }

        // Without a ShakerBlockEntity at pos nothing happens, not even pickup.
        if (!(level.method_8321(pos) instanceof ShakerBlockEntity shaker)) {
            return class_1269.field_5811;
        }

        class_1799 itemInHand = player.method_5998(hand);
        // An empty hand on the server removes the shaker and gives the player its drops, which
        // include the filled shaker item. On the client an empty hand skips this branch and falls
        // through to the tag check.
        if (itemInHand.method_7960() && level instanceof class_3218 serverLevel) {
            method_9562(state, serverLevel, pos, shaker)
                    .forEach(stack -> ItemHandlerHelper.giveItemToPlayer(player, stack));
            level.method_8652(pos, class_2246.field_10124.method_9564(), 35);
            level.method_45447(null, pos, class_3417.field_17745, class_3419.field_15245);
            return class_1269.field_5812;
        }

        // The tag only gates the call. addIngredient decides what is taken from the held stack.
        if (itemInHand.method_31573(TagMod.COCKTAIL_INGREDIENT)) {
            shaker.addIngredient(itemInHand, player);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    @Override
    public void method_9567(@NotNull class_1937 pLevel, @NotNull class_2338 pPos, @NotNull class_2680 pState, @Nullable class_1309 placer, @NotNull class_1799 pStack) {
        // Contents are restored only when the item carries storage. The result is copied only if
        // present. refresh runs after both are set.
        if (ShakerItem.hasStorage(pStack) && pLevel.method_8321(pPos) instanceof ShakerBlockEntity shaker) {
            ItemStackHandler storage = ShakerItem.getStorage(pStack);
            shaker.setStorage(storage);
            if (ShakerItem.hasResult(pStack)) {
                shaker.setResult(ShakerItem.getResult(pStack));
            }
            shaker.refresh();
        }
    }

    @NotNull
    @Override
    public List<class_1799> method_9560(@NotNull class_2680 state, class_8567.@NotNull class_8568 params) {
        // The parent's drops are copied so the filled shaker can be appended whatever list type
        // the parent returns.
        List<class_1799> stacks = Lists.newArrayList(super.method_9560(state, params));
        // Without a block entity in the loot parameters, only the parent's drops are returned.
        class_2586 blockEntity = params.method_51876(class_181.field_1228);
        if (blockEntity instanceof ShakerBlockEntity be) {
            class_1799 instance = ModItems.SHAKER.method_7854();
            ItemStackHandler storage = be.getStorage();
            // Storage is always written, even when empty. The result is written only when
            // non-empty, so placing an item without one leaves the block entity's result as it
            // was.
            ShakerItem.setStorage(instance, storage);
            if (!be.getResult().method_7960()) {
                ShakerItem.setResult(instance, be.getResult());
            }
            stacks.add(instance);
        }
        return stacks;
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // Unlike the rack, no parent placement state is consulted. The shaker always places,
        // waterlogged only by water.
        class_3610 water = context.method_8045().method_8316(context.method_8037());
        boolean hasWater = water.method_15772() == class_3612.field_15910;
        return this.method_9564().method_11657(WATERLOGGED, hasWater);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(WATERLOGGED);
    }

    @Nullable
    @Override
    public class_2586 method_10123(@NotNull class_2338 pPos, @NotNull class_2680 pState) {
        return new ShakerBlockEntity(pPos, pState);
    }

    @NotNull
    @Override
    public class_265 method_9530(@NotNull class_2680 pState, @NotNull class_1922 pLevel, @NotNull class_2338 pPos, @NotNull class_3726 pContext) {
        return SHAPE;
    }
}
