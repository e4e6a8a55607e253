/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public final class Blocks {
    /**
     * These blocks are never put into BuiltInRegistries.BLOCK, unlike Minecraft's Blocks, which
     * registers each one.
     */
    public static final Block AIR = new Block(Block.Properties.of());
    public static final Block WATER = new Block(Block.Properties.of()) {
        @Override
        protected FluidState getFluidState(BlockState state) { return Fluids.WATER.getSource(false); }
    };
    public static final Block REDSTONE_BLOCK = new Block(Block.Properties.of()) {
        @Override
        protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 15; }
    };
}
