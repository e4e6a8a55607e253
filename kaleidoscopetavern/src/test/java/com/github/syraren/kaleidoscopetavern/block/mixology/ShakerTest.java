/*
 * Drives the shaker through a TestWorld in two ways. The first is ordinary player actions (use,
 * right-click, tick, place, destroy) that run the block and item code. The second is right-click
 * events posted straight to the NeoForge bus, where a canceled event means the bartender suit's
 * set bonus took the click. The player starts suited, so a test that needs the bonus off either
 * clears the config flag or removes one armour slot. The flag lives in a static config shared by
 * all tests, so it is switched back on after each one.
 */
package com.github.syraren.kaleidoscopetavern.block.mixology;

import static com.github.syraren.kaleidoscopetavern.TestWorld.POS;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.github.syraren.kaleidoscopetavern.KaleidoscopeTavern;
import com.github.syraren.kaleidoscopetavern.TestWorld;
import com.github.syraren.kaleidoscopetavern.blockentity.mixology.ShakerBlockEntity;
import com.github.syraren.kaleidoscopetavern.config.GeneralConfig;
import com.github.syraren.kaleidoscopetavern.crafting.recipe.ShakerRecipe;
import com.github.syraren.kaleidoscopetavern.event.BartenderSuitEvents;
import com.github.syraren.kaleidoscopetavern.init.ModDataComponents;
import com.github.syraren.kaleidoscopetavern.init.ModItems;
import com.github.syraren.kaleidoscopetavern.item.ShakerItem;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The shaker block, the shaker item and the bartender suit's set bonus. */
class ShakerTest {
    private final TestWorld world = new TestWorld();
    /**
     * Starts fully suited; removing only the chest piece (item rule) or only the boots (block
     * rule) is enough to lose the bonus.
     */
    private final Player player = TestWorld.suited(world.player);

    /**
     * Without this reset, a test that turns the static flag off would leave it off for every later
     * test.
     */
    @AfterEach
    void configBackOn() {
        GeneralConfig.BARTENDER_SUIT_SET_BONUS.set(true);
    }

    /** A shaker item holding count sticks. */
    private static ItemStack sticks(int count) {
        // nCopies repeats one stack reference count times; 3 sticks fill the shaker, while 1 or 2
        // leave it partly filled, which is the case the suit's item rule is about.
        return TestWorld.shakerWith(Collections.nCopies(count, new ItemStack(Items.STICK)).toArray(ItemStack[]::new));
    }

    /**
     * Two bottles, so a test can tell one taken (1 left) from none taken (2 left); the brew level
     * is what the block rule checks, and only level 3 is accepted.
     */
    private static ItemStack bottle(int brewLevel) {
        ItemStack bottle = new ItemStack(ModItems.BOTTLE, 2);
        bottle.set(ModDataComponents.BREW_LEVEL.get(), brewLevel);
        return bottle;
    }

    /** Posts a right-click on the shaker at POS; true when the suit handled it. */
    private static boolean clickShaker(Player player, InteractionHand hand, ItemStack held) {
        player.setItemInHand(hand, held);
        // The event goes straight to the bus and skips the block's own use code, so only event
        // handlers such as the suit's can cancel it.
        return NeoForge.EVENT_BUS.post(new RightClickBlock(player, hand, POS)).isCanceled();
    }

    private static ShakerBlockEntity shakerAt(Player player) {
        // The block entity created by placing the block is what the cast reads; the player's own
        // level is used because the client test has a separate ClientLevel.
        player.level().setBlock(POS, ModItems.SHAKER.get().getBlock().defaultBlockState(), Block.UPDATE_ALL);
        return (ShakerBlockEntity) player.level().getBlockEntity(POS);
    }

    private boolean shakeHandled(ItemStack shaker) {
        player.setItemInHand(MAIN_HAND, shaker);
        // Same idea as clickShaker for using an item in the air: true only when a handler canceled
        // the RightClickItem event.
        return NeoForge.EVENT_BUS.post(new RightClickItem(player, MAIN_HAND)).isCanceled();
    }

    @Test
    void suitShakesAPartlyFilledShakerAndAddsLevelThreeBottles() {
        // One stick is too few to start shaking without the suit (see the last test), so CONSUME
        // and an active use here come from the set bonus.
        player.setItemInHand(MAIN_HAND, sticks(1));
        assertEquals(InteractionResult.CONSUME, world.use());
        assertTrue(player.isUsingItem());

        ShakerBlockEntity shaker = shakerAt(player);
        // A level 3 bottle: the click moves exactly one bottle into slot 0, leaving 1 of the 2
        // held and slot 1 still empty.
        ItemStack held = bottle(3);
        player.setItemInHand(MAIN_HAND, held);
        assertEquals(InteractionResult.SUCCESS, world.rightClick(POS, 0.5, 0.5));
        assertEquals(1, held.getCount());
        assertEquals(1, shaker.getStorage().getStackInSlot(0).getCount());
        assertTrue(shaker.getStorage().getStackInSlot(1).isEmpty());
        assertEquals(List.of(SoundType.STONE.getPlaceSound()), world.level.sounds);
    }

    @Test
    void itemRuleNeedsTheFlagTheSuitAndOneOrTwoIngredients() {
        // With the flag off, the handler ignores the event even for a suited player holding one
        // stick.
        GeneralConfig.BARTENDER_SUIT_SET_BONUS.set(false);
        assertFalse(shakeHandled(sticks(1)));
        GeneralConfig.BARTENDER_SUIT_SET_BONUS.set(true);
        assertTrue(shakeHandled(sticks(2)));

        // Called directly rather than posted, so the handler sees an event that is already
        // canceled and must leave the result at its PASS default.
        RightClickItem canceled = new RightClickItem(player, MAIN_HAND);
        canceled.setCanceled(true);
        BartenderSuitEvents.onRightClickItem(canceled);
        assertEquals(InteractionResult.PASS, canceled.getCancellationResult());

        ItemStack shaken = sticks(1);
        ShakerItem.setResult(shaken, new ItemStack(Items.STICK));
        // Each of these is refused: one that already has a result, one with empty storage, a bare
        // shaker stack, and a full one with three sticks.
        for (ItemStack shaker : List.of(shaken, TestWorld.shakerWith(), ModItems.SHAKER.toStack(),
                sticks(3))) {
            assertFalse(shakeHandled(shaker));
        }
        // Without the chest piece the suit is incomplete, so even one stick is refused.
        player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        assertFalse(shakeHandled(sticks(1)));
    }

    @Test
    void blockRuleNeedsTheMainHandLevelThreeAndRoom() {
        shakerAt(player);
        // Refused in turn: the off hand, brew level 2, and an item that is not a bottle.
        assertFalse(clickShaker(player, OFF_HAND, bottle(3)));
        assertFalse(clickShaker(player, MAIN_HAND, bottle(2)));
        assertFalse(clickShaker(player, MAIN_HAND, new ItemStack(Items.STICK)));
        // In creative mode the held stack is kept, so after three accepted clicks the count is
        // still 2.
        player.getAbilities().instabuild = true;
        ItemStack kept = bottle(3);
        // Three clicks fill the three slots; the fourth click below is refused because there is no
        // room left.
        for (int i = 0; i < 3; i++) {
            assertTrue(clickShaker(player, MAIN_HAND, kept));
        }
        assertEquals(2, kept.getCount());
        assertFalse(clickShaker(player, MAIN_HAND, kept));
        player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        // Slot 2 is emptied to make room again, so only the missing boots explain the last
        // refusal.
        shakerAt(player).getStorage().setStackInSlot(2, ItemStack.EMPTY);
        assertFalse(clickShaker(player, MAIN_HAND, kept));
    }

    @Test
    void clientOnlyReportsSuccess() {
        // In a ClientLevel the handler cancels the event to report success but moves nothing: the
        // bottle count stays 2 and slot 0 stays empty.
        Player client = TestWorld.suited(new Player(new ClientLevel()));
        ShakerBlockEntity shaker = shakerAt(client);
        ItemStack held = bottle(3);
        assertTrue(clickShaker(client, MAIN_HAND, held));
        assertEquals(2, held.getCount());
        assertTrue(shaker.getStorage().getStackInSlot(0).isEmpty());
    }

    private ShakerBlockEntity shaker() {
        return (ShakerBlockEntity) world.level.getBlockEntity(POS);
    }

    /** Uses the held shaker until the shake is over; false when it did not start. */
    private boolean shake() {
        // The player then ticks SHAKE_TICKS times, so a shake that started runs to its end and
        // applies its outcome before the method returns.
        world.use();
        boolean started = player.isUsingItem();
        for (int tick = 0; tick < ShakerItem.SHAKE_TICKS; tick++) {
            player.tick();
        }
        return started;
    }

    @Test
    void shakerBlockTakesIngredientsAndTravelsAsItsItem() {
        // Placed facing north at POS; each right-click below puts the held item into the next free
        // slot.
        world.place(ModItems.SHAKER, Direction.NORTH);
        world.hold(Items.STICK, 1);
        world.rightClick(POS, 0.5, 0.5);
        // Two bottles take two clicks, one bottle each: the first returns CONSUME, and after the
        // second the held count is 0, so slots 1 and 2 hold bottles behind the stick in slot 0.
        ItemStack bottles = world.hold(ModItems.BOTTLE, 2);
        assertEquals(InteractionResult.CONSUME, world.rightClick(POS, 0.5, 0.5));
        world.rightClick(POS, 0.5, 0.5);
        assertEquals(0, bottles.getCount());
        assertTrue(shaker().getStorage().getStackInSlot(1).is(ModItems.BOTTLE.get()));
        // A result is set so the pick-up can be shown to carry it.
        shaker().setResult(new ItemStack(Items.STICK));

        // With an empty hand the click picks the block up: air is left behind, the lantern break
        // sound plays, and the main hand gets a shaker item with the same storage and result.
        world.hold(Items.AIR, 0);
        world.rightClick(POS, 0.5, 0.5);
        assertEquals(Blocks.AIR, world.level.getBlockState(POS).getBlock());
        assertEquals(List.of(SoundEvents.LANTERN_BREAK), world.level.sounds);
        ItemStack taken = player.getItemInHand(MAIN_HAND);
        assertTrue(ShakerItem.getStorage(taken).getStackInSlot(1).is(ModItems.BOTTLE.get()));
        assertTrue(ShakerItem.getResult(taken).is(Items.STICK));

        // Clicking the top of the block below places the carried shaker back at POS, and the new
        // block entity gets the result back.
        world.rightClick(POS.relative(Direction.DOWN), 0.5, 0.5);
        assertTrue(shaker().getStorage().getStackInSlot(0).is(ModItems.BOTTLE.get()));
        assertTrue(shaker().getResult().is(Items.STICK));

        // Breaking with drops spawns an item entity, the level's first entity, whose shaker stack
        // still holds the storage.
        world.level.destroyBlock(POS, true);
        ItemStack dropped = ((ItemEntity) world.level.entities.get(0)).getItem();
        assertTrue(ShakerItem.getStorage(dropped).getStackInSlot(1).is(ModItems.BOTTLE.get()));
    }

    @Test
    void fullShakerShakesIntoItsRecipesResult() {
        // NonNullList.of takes the default first, so the recipe has three ingredients in the order
        // leather, bottle, stick. The shaker holds them as stick, bottle, leather, so the match
        // does not follow slot order.
        world.level.getRecipeManager().replaceRecipes(List.of(new RecipeHolder<>(KaleidoscopeTavern.modLoc("mojito"),
                new ShakerRecipe(NonNullList.of(Ingredient.EMPTY, Ingredient.of(Items.LEATHER), Ingredient.of(ModItems.BOTTLE), Ingredient.of(Items.STICK)),
                        new ItemStack(Items.WATER_BUCKET)))));
        ItemStack shaker = TestWorld.shakerWith(new ItemStack(Items.STICK), new ItemStack(ModItems.BOTTLE), new ItemStack(Items.LEATHER));
        player.setItemInHand(MAIN_HAND, shaker);
        // A full shaker with a matching recipe stores the water bucket as its result and empties
        // its storage.
        assertTrue(shake());
        assertTrue(ShakerItem.getResult(shaker).is(Items.WATER_BUCKET));
        assertTrue(ShakerItem.getStorage(shaker).getStackInSlot(0).isEmpty());
        // A shaker that already has a result does not start again.
        assertFalse(shake());
    }

    @Test
    void shakingStartsOnlyWhenFullAndUnmatchedShakesKeepTheirSlots() {
        // With the chest removed the partial-fill rule is off: two sticks do not start a shake,
        // and three, which fill the shaker, do.
        player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        player.setItemInHand(MAIN_HAND, sticks(2));
        assertFalse(shake());
        ItemStack shaker = sticks(3);
        player.setItemInHand(MAIN_HAND, shaker);
        assertTrue(shake());
        // No recipe is registered in this world, so the full shake gives no result and the sticks
        // stay in their slots.
        assertFalse(ShakerItem.hasResult(shaker));
        assertTrue(ShakerItem.getStorage(shaker).getStackInSlot(2).is(Items.STICK));
    }
}
