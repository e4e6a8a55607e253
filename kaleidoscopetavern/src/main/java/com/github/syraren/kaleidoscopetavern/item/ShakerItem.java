/*
 * The shaker's block item, which carries the shaker's slots and result on the stack. A full shaker
 * with nothing shaken yet is shaken by using it; when the use finishes, the shaker recipe that
 * matches the slots gives the result and the slots empty.
 */
package com.github.syraren.kaleidoscopetavern.item;

import com.github.syraren.kaleidoscopetavern.init.ModDataComponents;
import com.github.syraren.kaleidoscopetavern.init.ModRecipes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.wrapper.RecipeWrapper;

public class ShakerItem extends BlockItem {
    /**
     * Three slots; getStorage copies at most this many from the component.
     */
    public static final int SLOTS = 3;
    /**
     * How long a shake lasts, in ticks.
     */
    public static final int SHAKE_TICKS = 40;

    public ShakerItem(Block block, Properties properties) {
        super(block, properties);
    }

    /**
     * True once the component exists, even if every slot in it is empty.
     */
    public static boolean hasStorage(ItemStack stack) {
        return stack.has(ModDataComponents.SHAKER_STORAGE.get());
    }

    public static ItemStackHandler getStorage(ItemStack stack) {
        // Always three slots wide. A component with two slots fills slots 0 and 1 and leaves slot
        // 2 empty; one with five keeps only the first three; a missing component gives EMPTY, so
        // no slot is filled.
        ItemStackHandler storage = new ItemStackHandler(SLOTS);
        // The handler is a fresh copy; changing it does nothing to the stack until setStorage
        // writes it back.
        ItemContainerContents contents = stack.getOrDefault(ModDataComponents.SHAKER_STORAGE.get(), ItemContainerContents.EMPTY);
        for (int i = 0; i < Math.min(SLOTS, contents.getSlots()); i++) {
            storage.setStackInSlot(i, contents.getStackInSlot(i));
        }
        return storage;
    }

    public static void setStorage(ItemStack stack, ItemStackHandler storage) {
        List<ItemStack> items = new ArrayList<>();
        // Every slot is written, empty ones included, so the slot positions survive.
        for (int i = 0; i < storage.getSlots(); i++) {
            items.add(storage.getStackInSlot(i));
        }
        stack.set(ModDataComponents.SHAKER_STORAGE.get(), ItemContainerContents.fromItems(items));
    }

    public static boolean hasResult(ItemStack stack) {
        // Checks whether the component is present, not its contents, so a result holding an empty
        // stack still counts.
        return stack.has(ModDataComponents.SHAKER_RESULT.get());
    }

    public static ItemStack getResult(ItemStack stack) {
        // copyOne copies the first stored stack; with no component this gives an empty stack.
        return stack.getOrDefault(ModDataComponents.SHAKER_RESULT.get(), ItemContainerContents.EMPTY).copyOne();
    }

    public static void setResult(ItemStack stack, ItemStack result) {
        stack.set(ModDataComponents.SHAKER_RESULT.get(), ItemContainerContents.fromItems(List.of(result)));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        ItemStackHandler storage = getStorage(stack);
        // Any empty slot refuses the shake, so all three slots must be filled.
        for (int i = 0; i < SLOTS; i++) {
            if (storage.getStackInSlot(i).isEmpty()) {
                return InteractionResultHolder.pass(stack);
            }
        }
        // A shaker that already holds a result cannot be shaken again until that result is
        // removed.
        if (hasResult(stack)) {
            return InteractionResultHolder.pass(stack);
        }
        // Starts the hold; after getUseDuration ticks the game calls finishUsingItem with this
        // stack.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // At 20 ticks per second, 40 ticks is two seconds of holding.
        return SHAKE_TICKS;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // The server decides; an unmatched shake leaves the slots as they were.
        if (!level.isClientSide) {
            ItemStackHandler storage = getStorage(stack);
            // The slots are matched through IngredientsRecipe.matches, so their order does not
            // matter.
            level.getRecipeManager().getRecipeFor(ModRecipes.SHAKER_RECIPE, new RecipeWrapper(storage), level).ifPresent(holder -> {
                // The recipe's result is copied, so the recipe's own stack is never placed on the
                // item.
                setResult(stack, holder.value().getResultItem(level.registryAccess()).copy());
                // A new empty three-slot handler clears the slots only after a match.
                setStorage(stack, new ItemStackHandler(SLOTS));
            });
        }
        // The same stack is returned; its components were changed in place.
        return stack;
    }
}
