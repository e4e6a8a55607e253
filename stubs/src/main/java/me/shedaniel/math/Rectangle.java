/* Stand-in for REI */
package me.shedaniel.math;

/**
 * Fields are final here, unlike REI's Rectangle, whose position and size can change.
 */
public class Rectangle {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public Rectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
