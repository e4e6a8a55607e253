/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private final Vec3i normal;
    private final int data2d;

    Direction(int x, int y, int z, int data2d) {
        this.normal = new Vec3i(x, y, z);
        this.data2d = data2d;
    }

    public Vec3i getNormal() { return normal; }

    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    public float toYRot() { return (data2d & 3) * 90; }

    public static Direction fromYRot(double yRot) {
        int data2d = (int) Math.floor(yRot / 90.0 + 0.5) & 3;
        return new Direction[]{SOUTH, WEST, NORTH, EAST}[data2d];
    }
}
