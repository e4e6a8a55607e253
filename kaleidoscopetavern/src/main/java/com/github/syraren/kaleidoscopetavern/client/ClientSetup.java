/*
 * Client-only registrations on the mod event bus.
 */
package com.github.syraren.kaleidoscopetavern.client;

import com.github.syraren.kaleidoscopetavern.client.render.block.CircularRackBlockEntityRender;
import com.github.syraren.kaleidoscopetavern.client.render.block.HolderBlockEntityRender;
import com.github.syraren.kaleidoscopetavern.init.ModBlockEntities;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * The modid is written out rather than taken from MOD_ID. Dist.CLIENT subscribes the class only on
 * the client, so a dedicated server never loads the renderer classes.
 */
@EventBusSubscriber(modid = "kaleidoscope_tavern", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetup {
    private ClientSetup() {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Only the holder and the circular rack get renderers; the event builds each one through
        // its constructor that takes the renderer context.
        event.registerBlockEntityRenderer(ModBlockEntities.HOLDER.get(), HolderBlockEntityRender::new);
        event.registerBlockEntityRenderer(ModBlockEntities.CIRCULAR_RACK.get(), CircularRackBlockEntityRender::new);
    }
}
