/* Stand-in for NeoForge 21.1 (kaleidoscope_tavern): only what the mod calls. */
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER, STARTUP
    }
}
