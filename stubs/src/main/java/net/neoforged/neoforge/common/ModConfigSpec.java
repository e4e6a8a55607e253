/* Stand-in for NeoForge 21.1 (kaleidoscope_tavern): config values kept in memory, each starting at its default. */
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

public class ModConfigSpec {
    private final List<BooleanValue> values;

    private ModConfigSpec(List<BooleanValue> values) {
        this.values = values;
    }

    public List<BooleanValue> getValues() {
        return values;
    }

    public static class Builder {
        private final List<BooleanValue> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(path, comment, defaultValue);
            values.add(value);
            comment = "";
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public static class BooleanValue {
        private final String path;
        private final String comment;
        private boolean value;

        BooleanValue(String path, String comment, boolean value) {
            this.path = path;
            this.comment = comment;
            this.value = value;
        }

        public Boolean get() {
            return value;
        }

        public void set(Boolean value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return path + " = " + value + " (" + comment + ")";
        }
    }
}
