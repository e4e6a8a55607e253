/* Stand-in for NeoForge 21.1: config values kept in memory, each starting at its default. */
package net.neoforged.neoforge.common;

import java.util.*;

public class ModConfigSpec {
    private final List<BooleanValue> values;

    private ModConfigSpec(List<BooleanValue> values) { this.values = values; }

    public List<BooleanValue> getValues() { return values; }

    public static class Builder {
        private final List<BooleanValue> values = new ArrayList<>();

        /**
         * The comment is dropped here, where NeoForge attaches it to the next value.
         */
        public Builder comment(String comment) { return this; }

        public BooleanValue define(String path, boolean defaultValue) {
            values.add(new BooleanValue(path, defaultValue));
            return values.get(values.size() - 1);
        }

        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }

    public static class BooleanValue {
        private final String path;
        private boolean value;

        BooleanValue(String path, boolean value) {
            this.path = path;
            this.value = value;
        }

        public Boolean get() { return value; }

        public void set(Boolean value) { this.value = value; }

        @Override
        public String toString() { return path + " = " + value; }
    }
}
