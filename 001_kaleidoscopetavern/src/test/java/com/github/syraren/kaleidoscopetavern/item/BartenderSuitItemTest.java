package com.github.syraren.kaleidoscopetavern.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.syraren.kaleidoscopetavern.KaleidoscopeTavern;
import com.github.syraren.kaleidoscopetavern.init.ModArmorMaterials;
import com.github.syraren.kaleidoscopetavern.init.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.fml.loading.StandInLauncher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BartenderSuitItemTest {
    @BeforeAll
    static void start() throws Exception {
        StandInLauncher.launch();
    }

    /** Dresses a player in the full suit; tests then take pieces off. */
    public static Player suited(Player player) {
        player.setItemSlot(EquipmentSlot.CHEST, ModItems.BARTENDER_SUIT_CHESTPLATE.toStack());
        player.setItemSlot(EquipmentSlot.LEGS, ModItems.BARTENDER_SUIT_LEGGINGS.toStack());
        player.setItemSlot(EquipmentSlot.FEET, ModItems.BARTENDER_SUIT_BOOTS.toStack());
        return player;
    }

    @Test
    void materialHasTheValuesOfItsComment() {
        ArmorMaterial material = ModItems.BARTENDER_SUIT_LEGGINGS.get().getMaterial().value();
        assertEquals(ModArmorMaterials.BARTENDER_SUIT.get(), material);
        assertEquals(List.of(6, 5, 2, 0), List.of(material.getDefense(ArmorItem.Type.CHESTPLATE),
                material.getDefense(ArmorItem.Type.LEGGINGS), material.getDefense(ArmorItem.Type.BOOTS),
                material.getDefense(ArmorItem.Type.HELMET)));
        assertEquals(10, material.enchantmentValue());
        assertTrue(material.repairIngredient().get().test(new ItemStack(Items.LEATHER)));
        assertEquals(List.of(new ArmorMaterial.Layer(KaleidoscopeTavern.modLoc("bartender_suit"))), material.layers());
        assertEquals(0, material.toughness() + material.knockbackResistance());
        assertEquals(1, ModItems.BARTENDER_SUIT_BOOTS.toStack().getMaxStackSize());
    }

    @Test
    void fullSuitIsChestLegsAndFeet() {
        Player player = suited(new Player());
        assertTrue(BartenderSuitItem.wearingFullSuit(player));
        player.setItemSlot(EquipmentSlot.LEGS, ItemStack.EMPTY);
        assertFalse(BartenderSuitItem.wearingFullSuit(player));
        player.setItemSlot(EquipmentSlot.LEGS, ModItems.BARTENDER_SUIT_BOOTS.toStack());
        assertFalse(BartenderSuitItem.wearingFullSuit(player));
        assertFalse(BartenderSuitItem.wearingFullSuit(null));
    }

    @Test
    void everyPieceAddsTheGreyTooltipLine() {
        List<Component> tooltip = new ArrayList<>();
        ModItems.BARTENDER_SUIT_CHESTPLATE.toStack().getTooltipLines(null, tooltip, TooltipFlag.NORMAL);
        assertEquals(List.of(Component.translatable("tooltip.kaleidoscope_tavern.bartender_suit.set_bonus").withStyle(ChatFormatting.GRAY)), tooltip);
    }
}
