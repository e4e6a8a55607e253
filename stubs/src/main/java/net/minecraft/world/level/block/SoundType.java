/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public record SoundType(SoundEvent getPlaceSound) {
    public static final SoundType WOOD = of("wood");
    public static final SoundType STONE = of("stone");
    public static final SoundType LANTERN = of("lantern");

    /**
     * Only a place sound; Minecraft's also holds break, step, hit and fall sounds.
     */
    private static SoundType of(String name) {
        return new SoundType(SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block." + name + ".place")));
    }
}
