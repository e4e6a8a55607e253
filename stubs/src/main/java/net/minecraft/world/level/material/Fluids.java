/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.world.level.material;

import net.minecraft.world.item.*;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid() {
        @Override
        public Item getBucket() { return Items.AIR; }
    };
    public static final Fluid WATER = new Fluid() {
        @Override
        public Item getBucket() { return Items.WATER_BUCKET; }
    };
}
