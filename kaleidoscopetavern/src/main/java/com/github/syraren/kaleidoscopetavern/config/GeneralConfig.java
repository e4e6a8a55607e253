/*
 * The mod's common config; values are read where they are used, each time.
 */
package com.github.syraren.kaleidoscopetavern.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class GeneralConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Turns the bartender suit's set bonuses on or off; on by default.
     */
    public static final ModConfigSpec.BooleanValue BARTENDER_SUIT_SET_BONUS = BUILDER
            .comment("Whether wearing the full bartender suit gives its set bonuses")
            .define("bartender_suit_set_bonus", true);

    public static final ModConfigSpec SPEC = BUILDER.build();

    private GeneralConfig() {
    }
}
