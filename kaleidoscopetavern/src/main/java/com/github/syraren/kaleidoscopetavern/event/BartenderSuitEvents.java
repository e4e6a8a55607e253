/*
 * Adds two set bonuses for players wearing the full bartender suit. Both are gated by a config
 * flag and skipped when the event is already canceled. Right-clicking with a shaker item that
 * holds one or two ingredients starts using it even though not all three slots are filled.
 * Right-clicking a shaker block with a level-3 cocktail ingredient bottle in the main hand puts
 * one bottle into the first empty slot. Each handled case cancels the event with a result so the
 * normal interaction does not also run.
 */
package com.github.syraren.kaleidoscopetavern.event;

import com.github.syraren.kaleidoscopetavern.blockentity.mixology.ShakerBlockEntity;
import com.github.syraren.kaleidoscopetavern.config.GeneralConfig;
import com.github.syraren.kaleidoscopetavern.init.tag.TagMod;
import com.github.syraren.kaleidoscopetavern.item.BartenderSuitItem;
import com.github.syraren.kaleidoscopetavern.item.BottleBlockItem;
import com.github.syraren.kaleidoscopetavern.item.ShakerItem;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.SoundType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * 调酒服全套增益相关的交互事件
 */
@EventBusSubscriber(modid = "kaleidoscope_tavern")
public final class BartenderSuitEvents {

    /**
     * Filled-slot count treated as full; a full shaker is left to the item's own use logic.
     */
    private static final int SHAKER_SLOTS = 3;
    /**
     * A bottle is accepted only when its brew level equals this value exactly.
     */
    private static final int SUIT_BREW_LEVEL = 3;

    private BartenderSuitEvents() {
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // A canceled event is left alone so an earlier handler's decision stands.
        if (!GeneralConfig.BARTENDER_SUIT_SET_BONUS.get() || event.isCanceled()) {
            return;
        }
        Player player = event.getEntity();
        if (!BartenderSuitItem.wearingFullSuit(player)) {
            return;
        }

        ItemStack stack = event.getItemStack();
        if (!(stack.getItem() instanceof ShakerItem)) {
            return;
        }
        // 已有结果或没有存储内容时不处理
        if (ShakerItem.hasResult(stack) || !ShakerItem.hasStorage(stack)) {
            return;
        }

        int filled = countFilledSlots(stack);
        // Only one or two filled slots go on, e.g. 0 or 3 filled returns without change.
        if (filled <= 0 || filled >= SHAKER_SLOTS) {
            return;
        }

        // 未装满时也允许开始使用摇酒壶
        player.startUsingItem(event.getHand());
        // Canceling with CONSUME keeps the item's normal use handling from running after
        // startUsingItem.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.CONSUME);
    }

    /**
     * 穿戴全套时，主手右键摇酒壶方块，把手中品质为 3 的调酒原料放入第一个空格。
     */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!GeneralConfig.BARTENDER_SUIT_SET_BONUS.get() || event.isCanceled()) {
            return;
        }
        Player player = event.getEntity();
        // Main hand only, so the off-hand event of the same click cannot insert a second bottle.
        if (!BartenderSuitItem.wearingFullSuit(player) || event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }

        ItemStack held = event.getItemStack();
        if (!(held.getItem() instanceof BottleBlockItem) || !held.is(TagMod.COCKTAIL_INGREDIENT)) {
            return;
        }
        if (BottleBlockItem.getBrewLevel(held) != SUIT_BREW_LEVEL) {
            return;
        }

        if (!(event.getLevel().getBlockEntity(event.getPos()) instanceof ShakerBlockEntity shaker)) {
            return;
        }

        ItemStackHandler storage = shaker.getStorage();
        int slot = firstEmptySlot(storage);
        if (slot < 0) {
            return;
        }

        // The client reports success without touching storage; the server performs the insert.
        if (event.getLevel().isClientSide) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
            return;
        }

        ItemStack one = held.copyWithCount(1);
        // insertItem returns what it could not take; any remainder means the slot refused the
        // bottle, so the held stack is untouched and the event is not canceled.
        if (!storage.insertItem(slot, one, false).isEmpty()) {
            return;
        }
        // Creative players keep their bottle.
        if (!player.getAbilities().instabuild) {
            held.shrink(1);
        }
        // Marks the block entity as changed for saving before refresh is called on the shaker.
        shaker.setChanged();
        shaker.refresh();
        // A null player plays the sound for everyone nearby, including the clicking player.
        event.getLevel().playSound(null, event.getPos(), SoundType.STONE.getPlaceSound(),
                SoundSource.BLOCKS, 1.0f, 1.0f);
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    /**
     * Counts non-empty slots in the storage read from the shaker item stack.
     */
    private static int countFilledSlots(ItemStack shaker) {
        ItemStackHandler storage = ShakerItem.getStorage(shaker);
        int filled = 0;
        for (int i = 0; i < storage.getSlots(); i++) {
            if (!storage.getStackInSlot(i).isEmpty()) {
                filled++;
            }
        }
        return filled;
    }

    /**
     * Returns -1 when every slot is occupied, which the caller treats as no room.
     */
    private static int firstEmptySlot(ItemStackHandler storage) {
        for (int i = 0; i < storage.getSlots(); i++) {
            if (storage.getStackInSlot(i).isEmpty()) {
                return i;
            }
        }
        return -1;
    }
}
