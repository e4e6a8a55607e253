/*
 * Registers the bartender suit armor material through a deferred register, which creates the
 * material only once the register is attached to the mod event bus and registration runs.
 */
package com.github.syraren.kaleidoscopetavern.init;

import com.github.syraren.kaleidoscopetavern.KaleidoscopeTavern;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public interface ModArmorMaterials {
    DeferredRegister<ArmorMaterial> ARMOR_MATERIALS = DeferredRegister.create(Registries.ARMOR_MATERIAL, "kaleidoscope_tavern");

    /**
     * Defense is 6 for chestplate, 5 for leggings and 2 for boots, with no helmet entry.
     * Enchantability is 10, leather repairs it, one texture layer is used, and toughness and
     * knockback resistance are both zero.
     */
    DeferredHolder<ArmorMaterial, ArmorMaterial> BARTENDER_SUIT = ModArmorMaterials.ARMOR_MATERIALS.register("bartender_suit", () -> new ArmorMaterial(
            Map.of(ArmorItem.Type.CHESTPLATE, 6, ArmorItem.Type.LEGGINGS, 5, ArmorItem.Type.BOOTS, 2),
            10,
            SoundEvents.ARMOR_EQUIP_LEATHER,
            () -> Ingredient.of(Items.LEATHER),
            List.of(
                    new ArmorMaterial.Layer(KaleidoscopeTavern.modLoc("bartender_suit"))
            ),
            0.0F,
            0.0F
    ));
}
