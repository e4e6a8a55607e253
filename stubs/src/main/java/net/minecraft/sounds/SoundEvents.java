/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final Holder<SoundEvent> ARMOR_EQUIP_LEATHER = Holder.direct(of("item.armor.equip_leather"));
    public static final SoundEvent LANTERN_BREAK = of("block.lantern.break");

    /**
     * Makes the event without registering it, unlike Minecraft, which adds each event to the sound
     * event registry.
     */
    static SoundEvent of(String name) { return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name)); }
}
