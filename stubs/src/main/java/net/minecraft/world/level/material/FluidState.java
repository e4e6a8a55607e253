/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public record FluidState(Fluid getType) {
    /**
     * Any fluid but water gives air here.
     */
    public BlockState createLegacyBlock() { return (getType == Fluids.WATER ? Blocks.WATER : Blocks.AIR).defaultBlockState(); }
}
