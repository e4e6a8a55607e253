/*
 * Stores up to four items matching ModItems.EMPTY_GLASSWARE in a GlasswareHolderBlockEntity, one
 * per horizontal quadrant of the block. A use with the field_5808 hand picks the slot from the hit
 * point. A matching held item goes through putOn, and an empty hand goes through takeOut. Both
 * paths change the block entity's ItemStackHandler, call refresh and play a sound, but only while
 * level.method_8608() is false. When the block is broken, the stored stacks are added to its
 * drops. Its field_11177 facing picks one of two outline shapes, and a WATERLOGGED flag controls
 * its fluid.
 */
package com.github.syraren.kaleidoscopetavern.block.deco;

import com.github.syraren.kaleidoscopetavern.blockentity.deco.GlasswareHolderBlockEntity;
import com.github.syraren.kaleidoscopetavern.init.ModItems;
import com.github.syraren.kaleidoscopetavern.util.forge.ItemStackHandler;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_243;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3620;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_8567;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GlasswareHolderBlock extends class_2383 implements class_2343, class_3737 {
    /**
     * Both shapes cover the same band from 11 to 16 on the y axis and differ only in having the x
     * and z ranges swapped.
     */
    public static final class_265 NORTH_SOUTH_SHAPE = class_2248.method_9541(0.0D, 11.0D, 1.0D, 16.0D, 16.0D, 15.0D);
    public static final class_265 EAST_WEST_SHAPE = class_2248.method_9541(1.0D, 11.0D, 0.0D, 15.0D, 16.0D, 16.0D);

    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public GlasswareHolderBlock() {
        super(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16005)
                .method_9632(0.8f)
                .method_9626(class_2498.field_11533)
                .method_9631(s -> 8)
                .method_22488());
        // Both properties set here are the ones registered in method_9515; setting a property
        // missing from the definition would fail at construction.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(WATERLOGGED, false)
                .method_11657(field_11177, class_2350.field_11043));
    }

    @Override
    @NotNull
    public class_1269 method_9534(@NotNull class_2680 state, @NotNull class_1937 level, @NotNull class_2338 pos, @NotNull class_1657 player,
                                  @NotNull class_1268 hand, @NotNull class_3965 ray) {
        // Any hand other than field_5808 returns field_5811 without touching the block entity.
        if (hand != class_1268.field_5808) {
            return class_1269.field_5811;
        }
        class_2586 blockEntity = level.method_8321(pos);
        // If the block entity is missing or is another type, the use returns field_5811.
        if (blockEntity instanceof GlasswareHolderBlockEntity be) {
            int slot = this.getSlotFromHit(ray, pos);
            class_1799 itemInHand = player.method_5998(hand);
            // A held item matching EMPTY_GLASSWARE is placed, an empty hand takes an item out, and
            // any other held item is ignored.
            if (itemInHand.method_31574(ModItems.EMPTY_GLASSWARE)) {
                return this.putOn(level, pos, player, be, slot);
            } else if (itemInHand.method_7960()) {
                return this.takeOut(level, pos, player, be, slot);
            } else {
                return class_1269.field_5811;
            }
        }
        return class_1269.field_5811;
    }

    private class_1269 takeOut(class_1937 level, class_2338 pos, class_1657 player, GlasswareHolderBlockEntity be, int slot) {
        ItemStackHandler items = be.getItems();
        // An empty slot returns field_5811 with no sound on both sides.
        if (items.getStackInSlot(slot).method_7960()) {
            return class_1269.field_5811;
        }
        if (!level.method_8608()) {
            // Takes one item from the slot. The caller only reaches this with an empty field_5808
            // hand, so putting the extracted stack into that hand replaces nothing.
            class_1799 extracted = items.extractItem(slot, 1, false);
            player.method_6122(class_1268.field_5808, extracted);
            be.refresh();
            level.method_45447(null, pos, class_3417.field_26940, class_3419.field_15245);
        }
        // method_29236 receives the same flag that guarded the change, so the two sides return
        // different results while the item moves only once.
        return class_1269.method_29236(level.method_8608());
    }

    private class_1269 putOn(class_1937 level, class_2338 pos, class_1657 player, GlasswareHolderBlockEntity be, int slot) {
        ItemStackHandler items = be.getItems();
        // An occupied slot returns field_21466, a different result from the empty-slot case in
        // takeOut.
        if (!items.getStackInSlot(slot).method_7960()) {
            return class_1269.field_21466;
        }
        class_1799 itemInHand = player.method_6047();
        if (!level.method_8608()) {
            // Stores a one-item stack built with method_46651(1), then shrinks the held stack by
            // one unless the player's field_7477 flag is set. For example, holding 5 leaves 4 in
            // hand and 1 in the slot.
            items.setStackInSlot(slot, itemInHand.method_46651(1));
            if (!player.method_31549().field_7477) {
                itemInHand.method_7934(1);
            }
            // refresh runs after every handler change, in both putOn and takeOut, before the sound
            // plays.
            be.refresh();
            level.method_45447(null, pos, class_3417.field_26940, class_3419.field_15245);
        }
        return class_1269.method_29236(level.method_8608());
    }

    // Picks one of four slots by the horizontal quadrant of the block that was hit
    private int getSlotFromHit(class_3965 hitResult, class_2338 pos) {
        class_243 hit = hitResult.method_17784();
        double localX = hit.field_1352 - pos.method_10263();
        double localZ = hit.field_1350 - pos.method_10260();
        // The hit is made relative to the block origin. Local (0.7, 0.3) gives 1, (0.2, 0.8) gives
        // 2 and (0.9, 0.9) gives 3. Exactly 0.5 counts as the low side, so (0.5, 0.5) gives 0. The
        // handler must expose slots 0 to 3.
        if (localX > 0.5) {
            return localZ > 0.5 ? 3 : 1;
        }
        return localZ > 0.5 ? 2 : 0;
    }

    @Override
    @NotNull
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged state reports the same still-source fluid as the other waterloggable
        // blocks here; otherwise the parent's value is used.
        if (state.method_11654(WATERLOGGED)) {
            return class_3612.field_15910.method_15729(false);
        }
        return super.method_9545(state);
    }

    @Override
    @NotNull
    public class_2680 method_9559(@NotNull class_2680 blockState, @NotNull class_2350 direction, @NotNull class_2680 neighborState,
                                  @NotNull class_1936 levelAccessor, @NotNull class_2338 blockPos, @NotNull class_2338 neighborPos) {
        if (blockState.method_11654(WATERLOGGED)) {
            // While waterlogged, each neighbor change schedules a tick for the contained fluid at
            // that fluid's own delay.
            levelAccessor.method_39281(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelAccessor));
        }
        return super.method_9559(blockState, direction, neighborState, levelAccessor, blockPos, neighborPos);
    }

    @Nullable
    @Override
    public class_2586 method_10123(@NotNull class_2338 pos, @NotNull class_2680 state) {
        return new GlasswareHolderBlockEntity(pos, state);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registers field_11177 and WATERLOGGED, the two properties that the constructor and
        // method_9605 both set.
        builder.method_11667(field_11177, WATERLOGGED);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        boolean hasWater = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
        // Faces opposite to the context's method_8042() direction. WATERLOGGED is set when the
        // clicked position holds field_15910, the same fluid that method_9545 reports.
        class_2350 opposite = context.method_8042().method_10153();
        return this.method_9564()
                .method_11657(field_11177, opposite)
                .method_11657(WATERLOGGED, hasWater);
    }

    @NotNull
    @Override
    public List<class_1799> method_9560(@NotNull class_2680 state, class_8567.@NotNull class_8568 builder) {
        List<class_1799> stacks = super.method_9560(state, builder);
        // The block entity is read from the builder's field_1228 parameter. When it is absent or
        // of another type, only the parent's drops are returned.
        if (builder.method_51876(class_181.field_1228) instanceof GlasswareHolderBlockEntity be) {
            ItemStackHandler items = be.getItems();
            for (int i = 0; i < items.getSlots(); i++) {
                class_1799 stack = items.getStackInSlot(i);
                // Empty slots are skipped, so only stacks that hold items join the drop list.
                if (!stack.method_7960()) {
                    stacks.add(stack);
                }
            }
            return stacks;
        }
        return stacks;
    }

    @NotNull
    @Override
    public class_265 method_9530(class_2680 state, @NotNull class_1922 level, @NotNull class_2338 pos, @NotNull class_3726 context) {
        return switch (state.method_11654(field_11177)) {
            // field_11043 and field_11035 share NORTH_SOUTH_SHAPE, and every other field_11177
            // value uses EAST_WEST_SHAPE.
            case field_11043, field_11035 -> NORTH_SOUTH_SHAPE;
            default -> EAST_WEST_SHAPE;
        };
    }
}
