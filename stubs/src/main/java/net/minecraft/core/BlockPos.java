/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public BlockPos relative(Direction direction) {
        Vec3i step = direction.getNormal();
        return new BlockPos(getX() + step.getX(), getY() + step.getY(), getZ() + step.getZ());
    }
}
