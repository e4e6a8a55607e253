/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelAccessor;

public abstract class Fluid {
    public abstract Item getBucket();

    /**
     * Fixed at 5 here; each Minecraft fluid gives its own delay.
     */
    public int getTickDelay(LevelAccessor level) { return 5; }

    public FluidState getSource(boolean falling) { return defaultFluidState(); }

    public FluidState defaultFluidState() { return new FluidState(this); }
}
