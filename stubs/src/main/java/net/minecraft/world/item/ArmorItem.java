/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorItem extends Item {
    private final Holder<ArmorMaterial> material;

    /**
     * The armour type is dropped here, while Minecraft keeps it.
     */
    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.material = material;
    }

    public Holder<ArmorMaterial> getMaterial() { return material; }

    public enum Type {
        HELMET, CHESTPLATE, LEGGINGS, BOOTS
    }
}
