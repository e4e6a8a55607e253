package com.github.syraren.kaleidoscopetavern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.github.syraren.kaleidoscopetavern.config.GeneralConfig;
import com.github.syraren.kaleidoscopetavern.init.ModArmorMaterials;
import com.github.syraren.kaleidoscopetavern.init.ModItems;

import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void launcherLoadsTheModAndItsRegistrations() throws Exception {
        StandInLauncher launcher = StandInLauncher.launch();
        assertInstanceOf(KaleidoscopeTavern.class, launcher.mod);
        assertEquals(ModItems.BARTENDER_SUIT_BOOTS.get(), BuiltInRegistries.ITEM.get(KaleidoscopeTavern.modLoc("bartender_suit_boots")));
        assertEquals(ModArmorMaterials.BARTENDER_SUIT.get(), BuiltInRegistries.ARMOR_MATERIAL.get(KaleidoscopeTavern.modLoc("bartender_suit")));
        assertEquals(GeneralConfig.SPEC, launcher.container.getConfigs().get(ModConfig.Type.COMMON));
    }
}
