/*
 * Defines the bartender suit armor pieces and a static check for whether a player wears the full
 * set; each piece's tooltip names the set bonus.
 */
package com.github.syraren.kaleidoscopetavern.item;

import com.github.syraren.kaleidoscopetavern.init.ModArmorMaterials;
import com.github.syraren.kaleidoscopetavern.init.ModItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.Nullable;

public class BartenderSuitItem extends ArmorItem {
    public BartenderSuitItem(Type type) {
        // Each piece is built from the shared bartender suit material with the given slot type and
        // never stacks beyond one.
        super(ModArmorMaterials.BARTENDER_SUIT, type, new Properties().stacksTo(1));
    }

    /**
     * The full set is chest, legs and feet only; the head slot is never checked. A null player
     * counts as not wearing it.
     */
    public static boolean wearingFullSuit(@Nullable Player player) {
        if (player == null) {
            return false;
        }
        return player.getItemBySlot(EquipmentSlot.CHEST).is(ModItems.BARTENDER_SUIT_CHESTPLATE.get()) &&
                player.getItemBySlot(EquipmentSlot.LEGS).is(ModItems.BARTENDER_SUIT_LEGGINGS.get()) &&
                player.getItemBySlot(EquipmentSlot.FEET).is(ModItems.BARTENDER_SUIT_BOOTS.get());
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Every piece adds the same grey translated line, whatever the stack or tooltip flag.
        tooltip.add(Component.translatable("tooltip.kaleidoscope_tavern.bartender_suit.set_bonus").withStyle(ChatFormatting.GRAY));
    }
}
