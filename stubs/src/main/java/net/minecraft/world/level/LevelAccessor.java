/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends BlockGetter {
    void scheduleTick(BlockPos pos, Fluid fluid, int delay);
}
