/* Stand-in for Minecraft 1.21.1 (kaleidoscope_tavern): only what the mod calls. */
package net.minecraft;

public enum ChatFormatting {
    GRAY
}
