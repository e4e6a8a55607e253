/*
 * Gives each test a server level, a player in it and the mod launched, then drives the game the
 * way a player would: equipping the suit, filling a shaker, holding items, placing blocks and
 * right-clicking. Clicks go through player.gameMode, so block and item code runs along the same
 * path a real click takes. Tests read results back from level and player.
 */
package com.github.syraren.kaleidoscopetavern;

import com.github.syraren.kaleidoscopetavern.init.ModItems;
import com.github.syraren.kaleidoscopetavern.item.ShakerItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.items.ItemStackHandler;

/** The started mod, a level, a player in it, and the player's right-clicks as the game runs them. */
public class TestWorld {
    /**
     * Blocks are placed here; place clicks the block below this position so the new block lands on
     * it.
     */
    public static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * Each TestWorld has its own level and player, so with JUnit's default of a new instance per
     * test, no state is carried between tests.
     */
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);

    public TestWorld() {
        try {
            StandInLauncher.launch();
        } catch (Exception e) {
            // launch declares a checked exception; it is rethrown unchecked so the constructor can
            // run in a field initialiser.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The same player comes back, so it can be used straight inside an expression.
     */
    public static Player suited(Player player) {
        player.setItemSlot(EquipmentSlot.CHEST, ModItems.BARTENDER_SUIT_CHESTPLATE.toStack());
        player.setItemSlot(EquipmentSlot.LEGS, ModItems.BARTENDER_SUIT_LEGGINGS.toStack());
        player.setItemSlot(EquipmentSlot.FEET, ModItems.BARTENDER_SUIT_BOOTS.toStack());
        return player;
    }

    public static ItemStack shakerWith(ItemStack... ingredients) {
        ItemStack shaker = ModItems.SHAKER.toStack();
        // Three slots, as in ShakerItem.SLOTS; more than three ingredients makes setStackInSlot
        // throw, and fewer leave the remaining slots empty.
        ItemStackHandler storage = new ItemStackHandler(3);
        for (int i = 0; i < ingredients.length; i++) {
            storage.setStackInSlot(i, ingredients[i]);
        }
        // Written through the item's own setter, so the component is just as the game would store
        // it.
        ShakerItem.setStorage(shaker, storage);
        return shaker;
    }

    public ItemStack hold(ItemLike item, int count) {
        // The stack is placed in the hand itself, so the returned stack shows changes to its
        // count, such as a stored item taking one away.
        ItemStack stack = new ItemStack(item, count);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    /** Places the item's block at POS, the player looking the given way. */
    public void place(ItemLike item, Direction looking) {
        // The yaw faces the given direction, and blocks that turn with their placer read it from
        // here.
        player.setYRot(looking.toYRot());
        hold(item, 1);
        // Clicking the top face of the block below places the new block at POS.
        rightClick(POS.relative(Direction.DOWN), 0.5, 0.5);
    }

    /** Right-clicks the top of the block at pos, at x and z inside it. */
    public InteractionResult rightClick(BlockPos pos, double x, double z) {
        // The hit point is on the top face, y + 1, with x and z as offsets inside the block; the
        // final false marks it as not inside the block.
        return player.gameMode.useItemOn(player, level, player.getItemInHand(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atLowerCornerWithOffset(pos, x, 1, z), Direction.UP, pos, false));
    }

    public InteractionResult use() {
        // A use that hits no block, as when the shaker in hand is shaken.
        return player.gameMode.useItem(player, level, player.getItemInHand(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND);
    }
}
