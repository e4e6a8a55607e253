/*
 * The mod's item tags; their contents live in data/kaleidoscope_tavern/tags/item.
 */
package com.github.syraren.kaleidoscopetavern.init.tag;

import com.github.syraren.kaleidoscopetavern.KaleidoscopeTavern;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public interface TagMod {
    /**
     * Items that holders and racks refuse to store.
     */
    TagKey<Item> HOLDER_BLOCKLIST = TagKey.create(Registries.ITEM, KaleidoscopeTavern.modLoc("holder_blocklist"));
    /**
     * Items that go into a shaker.
     */
    TagKey<Item> COCKTAIL_INGREDIENT = TagKey.create(Registries.ITEM, KaleidoscopeTavern.modLoc("cocktail_ingredient"));
}
