/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.world.level.material;

public record FluidState(Fluid getType) {
}
