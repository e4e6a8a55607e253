/* Stand-in for Minecraft 1.21.1: the game's clock, which a test may step. */
package net.minecraft;

import java.util.function.LongSupplier;

public final class Util {
    public static LongSupplier timeSource = System::nanoTime;

    public static long getMillis() { return timeSource.getAsLong() / 1000000L; }
}
