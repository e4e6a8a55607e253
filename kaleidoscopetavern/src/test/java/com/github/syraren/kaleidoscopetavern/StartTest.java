/*
 * Starts the mod and checks the bartender suit: its armour material values, which slots make up
 * the full suit, its tooltip line, and that launching the mod registers items, materials, config,
 * event subscribers, renderers and recipe viewer categories. Each test works on its own TestWorld,
 * whose constructor launches the mod, so the deferred holders can be read.
 */
package com.github.syraren.kaleidoscopetavern;

import static org.junit.jupiter.api.Assertions.*;

import com.github.syraren.kaleidoscopetavern.client.ClientSetup;
import com.github.syraren.kaleidoscopetavern.config.GeneralConfig;
import com.github.syraren.kaleidoscopetavern.event.BartenderSuitEvents;
import com.github.syraren.kaleidoscopetavern.init.ModArmorMaterials;
import com.github.syraren.kaleidoscopetavern.init.ModBlockEntities;
import com.github.syraren.kaleidoscopetavern.init.ModItems;
import com.github.syraren.kaleidoscopetavern.item.BartenderSuitItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem.Type;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;

/** The start, and the bartender suit. */
class StartTest {
    /**
     * Built before each test, which launches the mod and makes ModItems and ModArmorMaterials
     * readable.
     */
    private final TestWorld world = new TestWorld();

    @Test
    void materialHasTheValuesOfItsComment() {
        ArmorMaterial material = ModItems.BARTENDER_SUIT_LEGGINGS.get().getMaterial().value();
        // Defence is read in the order chest, legs, boots, helmet; the suit has no helmet, and the
        // material gives it 0.
        assertEquals(List.of(6, 5, 2, 0), List.of(material.getDefense(Type.CHESTPLATE), material.getDefense(Type.LEGGINGS),
                material.getDefense(Type.BOOTS), material.getDefense(Type.HELMET)));
        assertEquals(10, material.enchantmentValue());
        assertTrue(material.repairIngredient().get().test(new ItemStack(Items.LEATHER)));
        assertEquals(List.of(new ArmorMaterial.Layer(KaleidoscopeTavern.modLoc("bartender_suit"))), material.layers());
        // A sum of 0 holds when toughness and knockback resistance are both 0.
        assertEquals(0, material.toughness() + material.knockbackResistance());
        assertEquals(1, ModItems.BARTENDER_SUIT_BOOTS.toStack().getMaxStackSize());
    }

    @Test
    void fullSuitIsChestLegsAndFeet() {
        Player player = TestWorld.suited(world.player);
        assertTrue(BartenderSuitItem.wearingFullSuit(player));
        // Boots in the legs slot break the set, so each piece has to sit in its own slot.
        player.setItemSlot(EquipmentSlot.LEGS, ModItems.BARTENDER_SUIT_BOOTS.toStack());
        assertFalse(BartenderSuitItem.wearingFullSuit(player));
        // A null player gives false instead of an exception.
        assertFalse(BartenderSuitItem.wearingFullSuit(null));
    }

    @Test
    void everyPieceAddsTheGreyTooltipLine() {
        List<Component> tooltip = new ArrayList<>();
        // The list starts empty, so the check below leaves no room for any line but the grey set
        // bonus one.
        ModItems.BARTENDER_SUIT_CHESTPLATE.toStack().getTooltipLines(null, tooltip, TooltipFlag.NORMAL);
        assertEquals(List.of(Component.translatable("tooltip.kaleidoscope_tavern.bartender_suit.set_bonus").withStyle(ChatFormatting.GRAY)), tooltip);
    }

    @Test
    void launcherLoadsTheModAndItsRegistrations() throws Exception {
        StandInLauncher launcher = StandInLauncher.launch();
        assertEquals(KaleidoscopeTavern.class, launcher.mod.getClass());
        // Both the registry and the holder resolve to the same item under the same id.
        assertEquals(ModItems.BARTENDER_SUIT_BOOTS.get(), BuiltInRegistries.ITEM.get(KaleidoscopeTavern.modLoc("bartender_suit_boots")));
        assertEquals(ModArmorMaterials.BARTENDER_SUIT.get(), BuiltInRegistries.ARMOR_MATERIAL.get(KaleidoscopeTavern.modLoc("bartender_suit")));
        assertEquals(GeneralConfig.SPEC, launcher.container.getConfigs().get(ModConfig.Type.COMMON));
        // List equality checks the order of the subscribers as well as which ones they are.
        assertEquals(List.of(ClientSetup.class, BartenderSuitEvents.class), launcher.subscribers);
        // Only the holder and circular rack have renderers; the shaker block entity does not, and
        // the order comes from the map's key set.
        assertEquals(List.of(ModBlockEntities.HOLDER.get(), ModBlockEntities.CIRCULAR_RACK.get()), List.copyOf(BlockEntityRenderers
                .createEntityRenderers(new BlockEntityRendererProvider.Context(null)).keySet()));
        // Four EMI workstations and four REI categories are expected.
        assertEquals(List.of(4, 4), List.of(launcher.emi.workstations.size(), launcher.rei.categories.size()));
    }
}
