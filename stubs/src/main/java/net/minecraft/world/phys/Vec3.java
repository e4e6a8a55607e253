/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

public record Vec3(double x, double y, double z) {
    public static Vec3 atLowerCornerOf(Vec3i v) { return new Vec3(v.getX(), v.getY(), v.getZ()); }

    public static Vec3 atLowerCornerWithOffset(Vec3i v, double x, double y, double z) {
        return new Vec3(v.getX() + x, v.getY() + y, v.getZ() + z);
    }

    public Vec3 add(double x, double y, double z) { return new Vec3(this.x + x, this.y + y, this.z + z); }

    public Vec3 add(Vec3 v) { return add(v.x, v.y, v.z); }

    public Vec3 scale(double factor) { return new Vec3(x * factor, y * factor, z * factor); }
}
