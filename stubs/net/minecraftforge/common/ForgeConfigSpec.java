// Stand-in for Forge's ForgeConfigSpec: values kept in memory.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

public final class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void load() {
        values.forEach(ConfigValue::reset);
    }

    public static final class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * Paths and comments are dropped here, unlike Forge, which nests keys and writes comments.
         */
        public Builder push(String path) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public Builder comment(String... comment) {
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            ConfigValue<T> value = new ConfigValue<>(defaultValue);
            values.add(value);
            return value;
        }

        /**
         * Here min and max are ignored, so no range check is made as Forge does.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue value = new IntValue(defaultValue);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        private final T defaultValue;
        private T value;

        ConfigValue(T defaultValue) {
            this.defaultValue = defaultValue;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        private void reset() {
            value = defaultValue;
        }
    }

    public static final class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue) {
            super(defaultValue);
        }
    }
}
