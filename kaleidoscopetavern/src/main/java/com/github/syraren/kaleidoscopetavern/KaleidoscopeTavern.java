/*
 * The mod's entry point: the loader constructs it with the mod event bus, and it attaches every
 * deferred register to that bus and registers the general config.
 */
package com.github.syraren.kaleidoscopetavern;

import com.github.syraren.kaleidoscopetavern.config.GeneralConfig;
import com.github.syraren.kaleidoscopetavern.init.ModArmorMaterials;
import com.github.syraren.kaleidoscopetavern.init.ModBlockEntities;
import com.github.syraren.kaleidoscopetavern.init.ModBlocks;
import com.github.syraren.kaleidoscopetavern.init.ModDataComponents;
import com.github.syraren.kaleidoscopetavern.init.ModItems;
import com.github.syraren.kaleidoscopetavern.init.ModRecipes;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * The same modid string is also written out literally in ClientSetup's subscriber annotation and
 * in the REI category ids, so renaming it here means changing those too.
 */
@Mod(KaleidoscopeTavern.MOD_ID)
public class KaleidoscopeTavern {
    public static final String MOD_ID = "kaleidoscope_tavern";

    /**
     * The loader hands in the mod event bus, and each deferred register has to be attached to it
     * here, before registration runs, or its entries are never registered.
     */
    public KaleidoscopeTavern(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITY_TYPES.register(modEventBus);
        ModDataComponents.DATA_COMPONENT_TYPES.register(modEventBus);
        ModRecipes.RECIPE_TYPES.register(modEventBus);
        ModArmorMaterials.ARMOR_MATERIALS.register(modEventBus);
        // The COMMON type is loaded on both client and server and is built from
        // GeneralConfig.SPEC.
        modContainer.registerConfig(ModConfig.Type.COMMON, GeneralConfig.SPEC);
    }

    /**
     * Builds an id in this mod's namespace; for example, modLoc("barrel") gives
     * kaleidoscope_tavern:barrel.
     */
    public static ResourceLocation modLoc(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
