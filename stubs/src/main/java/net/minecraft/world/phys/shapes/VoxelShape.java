/* Stand-in for Minecraft 1.21.1: a box in block units; nothing collides here. */
package net.minecraft.world.phys.shapes;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
}
