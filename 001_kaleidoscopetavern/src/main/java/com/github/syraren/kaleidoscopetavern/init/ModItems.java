/*
 * Registers the mod's items through a deferred register, which creates each item only once the
 * register is attached to the mod event bus and registration runs.
 */
package com.github.syraren.kaleidoscopetavern.init;

import com.github.syraren.kaleidoscopetavern.item.BartenderSuitItem;

import net.minecraft.world.item.ArmorItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public interface ModItems {
    DeferredRegister.Items ITEMS = DeferredRegister.createItems("kaleidoscope_tavern");

    DeferredItem<BartenderSuitItem> BARTENDER_SUIT_CHESTPLATE = ITEMS.register("bartender_suit_chestplate", () -> new BartenderSuitItem(ArmorItem.Type.CHESTPLATE));
    DeferredItem<BartenderSuitItem> BARTENDER_SUIT_LEGGINGS = ITEMS.register("bartender_suit_leggings", () -> new BartenderSuitItem(ArmorItem.Type.LEGGINGS));
    DeferredItem<BartenderSuitItem> BARTENDER_SUIT_BOOTS = ITEMS.register("bartender_suit_boots", () -> new BartenderSuitItem(ArmorItem.Type.BOOTS));
}
