/*
 * Supplies one fixed armor material through a single enum constant. Every method ignores state and
 * returns constants, so all items built on this material share the same values.
 */
package com.github.syraren.kaleidoscopetavern.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public enum BartenderSuitMaterial implements ArmorMaterial {
    /**
     * The only constant, so every user of this material refers to the same object.
     */
    INSTANCE;

    @Override
    public int m_266425_(ArmorItem.Type pSlot) {
        return 0;
    }

    @Override
    public int m_7366_(ArmorItem.Type pSlot) {
        // Any slot not listed here, such as the helmet type, falls to the default branch and gets
        // 0.
        return switch (pSlot) {
            case BOOTS -> 2;
            case LEGGINGS -> 5;
            case CHESTPLATE -> 6;
            default -> 0;
        };
    }

    @Override
    public int m_6646_() {
        return 10;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11678_;
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.m_43929_(Items.f_42454_);
    }

    @Override
    public String m_6082_() {
        // Namespace and path are joined by a colon in one literal.
        return "kaleidoscope_tavern:bartender_suit";
    }

    @Override
    public float m_6651_() {
        return 0;
    }

    @Override
    public float m_6649_() {
        return 0;
    }
}
