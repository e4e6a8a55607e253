/*
 * Sets up the mod's client side: it starts client networking, assigns block render layers, and
 * registers setup events, entity renderers and fluid renderers. init is the single entry point and
 * runs these steps in a fixed order. renderType is the one step written out here: it hands a fixed
 * array of blocks to Fabric's BlockRenderLayerMap, so those blocks are drawn with the layer that
 * class_1921.method_23581() returns.
 */
package com.github.syraren.kaleidoscopetavern.client.registry;

import com.github.syraren.kaleidoscopetavern.client.init.ClientSetupEvent;
import com.github.syraren.kaleidoscopetavern.client.init.ModEntitiesRender;
import com.github.syraren.kaleidoscopetavern.init.ModBlocks;
import com.github.syraren.kaleidoscopetavern.init.ModFluids;
import com.github.syraren.kaleidoscopetavern.network.NetworkHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;
import net.minecraft.class_2248;

/**
 * Fabric removes this class when running on a dedicated server, so only client-side entry code may
 * reference it.
 */
@Environment(EnvType.CLIENT)
public class ClientRegistry {
    /**
     * Each step runs once, one after another. Nothing here stops a second call from registering
     * the same handlers and renderers again.
     */
    public static void init() {
        // Client packet handling is set up first, before any rendering registration.
        NetworkHandler.Clientside.init();
        ClientRegistry.renderType();
        // ClientSetupEvent hooks are registered after the render layers are assigned.
        ClientSetupEvent.init();
        ModEntitiesRender.init();
        // The fluid renderers are registered through ModFluids instead of a client-package class.
        // They are the last step.
        ModFluids.registerFluidRenderers();
    }

    /**
     * This runs as part of init. A new block whose model needs this layer must be added to the
     * array; any block left out keeps its default layer.
     */
    public static void renderType() {
        // Render these blocks in the cutout layer
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), new class_2248[]{
                ModBlocks.PRESSING_TUB,
                ModBlocks.BARREL,
                ModBlocks.CHALKBOARD,
                ModBlocks.BASE_SANDWICH_BOARD,
                ModBlocks.GRASS_SANDWICH_BOARD,
                ModBlocks.ALLIUM_SANDWICH_BOARD,
                ModBlocks.AZURE_BLUET_SANDWICH_BOARD,
                ModBlocks.CORNFLOWER_SANDWICH_BOARD,
                ModBlocks.ORCHID_SANDWICH_BOARD,
                ModBlocks.PEONY_SANDWICH_BOARD,
                ModBlocks.PINK_PETALS_SANDWICH_BOARD,
                ModBlocks.PITCHER_PLANT_SANDWICH_BOARD,
                ModBlocks.POPPY_SANDWICH_BOARD,
                ModBlocks.SUNFLOWER_SANDWICH_BOARD,
                ModBlocks.TORCHFLOWER_SANDWICH_BOARD,
                ModBlocks.TULIP_SANDWICH_BOARD,
                ModBlocks.WITHER_ROSE_SANDWICH_BOARD,
                ModBlocks.STRING_LIGHTS_COLORLESS,
                ModBlocks.STRING_LIGHTS_WHITE,
                ModBlocks.STRING_LIGHTS_LIGHT_BLUE,
                ModBlocks.STRING_LIGHTS_GRAY,
                ModBlocks.STRING_LIGHTS_BLACK,
                ModBlocks.STRING_LIGHTS_BROWN,
                ModBlocks.STRING_LIGHTS_RED,
                ModBlocks.STRING_LIGHTS_ORANGE,
                ModBlocks.STRING_LIGHTS_YELLOW,
                ModBlocks.STRING_LIGHTS_LIME,
                ModBlocks.STRING_LIGHTS_GREEN,
                ModBlocks.STRING_LIGHTS_CYAN,
                ModBlocks.STRING_LIGHTS_LIGHT_GRAY,
                ModBlocks.STRING_LIGHTS_BLUE,
                ModBlocks.STRING_LIGHTS_PURPLE,
                ModBlocks.STRING_LIGHTS_MAGENTA,
                ModBlocks.STRING_LIGHTS_PINK,
                ModBlocks.EMPTY_BOTTLE,
                ModBlocks.MOLOTOV,
                ModBlocks.VODKA,
                ModBlocks.GRAPE_CROP,
                ModBlocks.GRAPEVINE_TRELLIS,
                ModBlocks.WILD_GRAPEVINE,
                ModBlocks.WILD_GRAPEVINE_PLANT,
                ModBlocks.BAR_CABINET,
                ModBlocks.GLASS_BAR_CABINET,
                ModBlocks.RED_BAR_STOOL,
                ModBlocks.GREEN_BAR_STOOL,
                ModBlocks.BLUE_BAR_STOOL,
                ModBlocks.YELLOW_BAR_STOOL,
                ModBlocks.ORANGE_BAR_STOOL,
                ModBlocks.PINK_BAR_STOOL,
                ModBlocks.PURPLE_BAR_STOOL,
                ModBlocks.WHITE_BAR_STOOL,
                ModBlocks.BLACK_BAR_STOOL,
                ModBlocks.LIGHT_BLUE_BAR_STOOL,
                ModBlocks.LIME_BAR_STOOL,
                ModBlocks.BROWN_BAR_STOOL,
                ModBlocks.CYAN_BAR_STOOL,
                ModBlocks.MAGENTA_BAR_STOOL,
                ModBlocks.GRAY_BAR_STOOL,
                ModBlocks.LIGHT_GRAY_BAR_STOOL,
        });
    }
}
