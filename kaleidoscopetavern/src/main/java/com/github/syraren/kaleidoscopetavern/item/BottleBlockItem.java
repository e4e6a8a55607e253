/*
 * A bottle's block item; the bottle's brew level is kept on the stack.
 */
package com.github.syraren.kaleidoscopetavern.item;

import com.github.syraren.kaleidoscopetavern.init.ModDataComponents;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class BottleBlockItem extends BlockItem {
    public BottleBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    /**
     * A bottle with no brew level is level 0.
     */
    public static int getBrewLevel(ItemStack stack) {
        return stack.getOrDefault(ModDataComponents.BREW_LEVEL.get(), 0);
    }
}
