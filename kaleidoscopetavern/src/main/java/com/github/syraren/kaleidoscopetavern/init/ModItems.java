/*
 * Registers the mod's items through a deferred register, which creates each item only once the
 * register is attached to the mod event bus and registration runs.
 */
package com.github.syraren.kaleidoscopetavern.init;

import com.github.syraren.kaleidoscopetavern.item.BartenderSuitItem;
import com.github.syraren.kaleidoscopetavern.item.BottleBlockItem;
import com.github.syraren.kaleidoscopetavern.item.ShakerItem;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Interface fields are set in order, so ITEMS is declared before any registration; each holder's
 * get() throws until registration has run.
 */
public interface ModItems {
    DeferredRegister.Items ITEMS = DeferredRegister.createItems("kaleidoscope_tavern");

    /**
     * There is no helmet piece; the full suit checked by BartenderSuitItem.wearingFullSuit is
     * chest, legs and feet.
     */
    DeferredItem<BartenderSuitItem> BARTENDER_SUIT_CHESTPLATE = ITEMS.register("bartender_suit_chestplate", () -> new BartenderSuitItem(ArmorItem.Type.CHESTPLATE));
    DeferredItem<BartenderSuitItem> BARTENDER_SUIT_LEGGINGS = ITEMS.register("bartender_suit_leggings", () -> new BartenderSuitItem(ArmorItem.Type.LEGGINGS));
    DeferredItem<BartenderSuitItem> BARTENDER_SUIT_BOOTS = ITEMS.register("bartender_suit_boots", () -> new BartenderSuitItem(ArmorItem.Type.BOOTS));

    /**
     * registerSimpleBlockItem takes the block holder and makes a plain BlockItem with default
     * properties.
     */
    DeferredItem<BlockItem> HOLDER = ITEMS.registerSimpleBlockItem("holder", ModBlocks.HOLDER);
    DeferredItem<BlockItem> CIRCULAR_RACK = ITEMS.registerSimpleBlockItem("circular_rack", ModBlocks.CIRCULAR_RACK);
    /**
     * The shaker keeps its slots and result as components on the stack, so stacking is held to 1
     * to keep each shaker's contents its own.
     */
    DeferredItem<ShakerItem> SHAKER = ITEMS.register("shaker", () -> new ShakerItem(ModBlocks.SHAKER.get(), new Item.Properties().stacksTo(1)));
    /**
     * The block is fetched inside the supplier, so it must already be registered when items are.
     */
    DeferredItem<BottleBlockItem> BOTTLE = ITEMS.register("bottle", () -> new BottleBlockItem(ModBlocks.BOTTLE.get(), new Item.Properties()));
    DeferredItem<BlockItem> BARREL = ITEMS.registerSimpleBlockItem("barrel", ModBlocks.BARREL);
    DeferredItem<BlockItem> PRESSING_TUB = ITEMS.registerSimpleBlockItem("pressing_tub", ModBlocks.PRESSING_TUB);
    /**
     * Barrel, pressing tub and freezer items are plain block items with no behaviour of their own.
     */
    DeferredItem<BlockItem> FREEZER = ITEMS.registerSimpleBlockItem("freezer", ModBlocks.FREEZER);
}
