// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec: a builder-made tree of typed values that checks, corrects and reads a night-config CommentedConfig.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    /** Spec tree: each entry is either a nested section (Map) or a ConfigValue. */
    private final Map<String, Object> spec;
    private final Map<List<String>, String> sectionComments;
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(Map<String, Object> spec, Map<List<String>, String> sectionComments, List<ConfigValue<?>> values) {
        this.spec = spec;
        this.sectionComments = sectionComments;
        this.values = values;
        values.forEach(v -> v.spec = this);
    }

    public void setConfig(CommentedConfig config) {
        this.config = config;
        // Correction happens silently here, while Forge logs a warning naming the config before it
        // corrects it.
        if (config != null && !isCorrect(config)) {
            correct(config);
            if (config instanceof FileConfig fileConfig) fileConfig.save();
        }
        values.forEach(v -> v.cached = null);
    }

    public boolean isCorrect(CommentedConfig config) {
        return correct(spec, config, new ArrayList<>(), true) == 0;
    }

    /** Returns the number of values added, replaced or removed (comment rewrites are not counted, as in Forge). */
    public int correct(CommentedConfig config) {
        return correct(spec, config, new ArrayList<>(), false);
    }

    @SuppressWarnings("unchecked")
    private int correct(Map<String, Object> level, CommentedConfig config, List<String> path, boolean dryRun) {
        int count = 0;
        Map<String, Object> map = config.valueMap();
        for (Map.Entry<String, Object> e : level.entrySet()) {
            String key = e.getKey();
            Object current = map.get(key);
            String comment;
            path.add(key);
            if (e.getValue() instanceof Map) {
                if (!(current instanceof CommentedConfig)) {
                    if (dryRun) return 1;
                    current = config.createSubConfig();
                    map.put(key, current);
                    count++;
                }
                count += correct((Map<String, Object>) e.getValue(), (CommentedConfig) current, path, dryRun);
                if (dryRun && count > 0) return count;
                comment = sectionComments.get(path);
            } else {
                ConfigValue<?> value = (ConfigValue<?>) e.getValue();
                if (!value.isValid(current)) {
                    if (dryRun) return 1;
                    map.put(key, value.correct(current));
                    count++;
                }
                comment = value.comment;
            }
            if (!sameComment(config.getComment(List.of(key)), comment)) {
                if (dryRun) return 1;
                if (comment == null) config.removeComment(List.of(key));
                else config.setComment(List.of(key), comment);
            }
            path.remove(path.size() - 1);
        }
        for (String key : new ArrayList<>(map.keySet())) {
            if (!level.containsKey(key)) {
                if (dryRun) return 1;
                map.remove(key);
                config.removeComment(List.of(key));
                count++;
            }
        }
        return count;
    }

    private static boolean sameComment(String a, String b) {
        if (a == null || b == null) return a == b;
        return a.replace("\r\n", "\n").strip().equals(b.replace("\r\n", "\n").strip());
    }

    private static List<String> split(String path) {
        return Arrays.asList(path.split("\\."));
    }

    public static class Builder {
        private final Map<String, Object> spec = new LinkedHashMap<>();
        private final Map<List<String>, String> sectionComments = new HashMap<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> currentPath = new ArrayList<>();
        private String[] comment;

        public Builder comment(String... lines) {
            this.comment = lines;
            return this;
        }

        /** The key a config screen shows; the stand-in has no config screen. */
        public Builder translation(String key) {
            return this;
        }

        public Builder push(String path) {
            return push(split(path));
        }

        public Builder push(List<String> path) {
            currentPath.addAll(path);
            if (comment != null) sectionComments.put(List.copyOf(currentPath), String.join("\n", comment));
            comment = null;
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) throw new IllegalArgumentException("Attempted to pop the root of the config");
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        /**
         * Only booleans and int ranges can be defined here; Forge's Builder also defines strings,
         * longs, doubles, enums and lists.
         */
        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(path), defaultValue, takeComment()));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            if (min > max) throw new IllegalArgumentException("Range min must be less than or equal to max");
            String[] lines = comment == null ? new String[0] : comment;
            comment = Arrays.copyOf(lines, lines.length + 1);
            // This is always written as min ~ max, while Forge writes > min when max is
            // Integer.MAX_VALUE and < max when min is Integer.MIN_VALUE.
            comment[lines.length] = " Range: " + min + " ~ " + max;
            return add(new IntValue(fullPath(path), defaultValue, min, max, takeComment()));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(spec, sectionComments, values);
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(split(path));
            return List.copyOf(full);
        }

        private String takeComment() {
            String c = comment == null ? null : String.join("\n", comment);
            comment = null;
            return c;
        }

        @SuppressWarnings("unchecked")
        private <V extends ConfigValue<?>> V add(V value) {
            Map<String, Object> level = spec;
            List<String> path = value.path;
            for (String part : path.subList(0, path.size() - 1)) {
                Object next = level.computeIfAbsent(part, k -> new LinkedHashMap<String, Object>());
                if (!(next instanceof Map)) throw new IllegalArgumentException("Path " + path + " passes through a value");
                level = (Map<String, Object>) next;
            }
            String last = path.get(path.size() - 1);
            if (level.containsKey(last)) throw new IllegalArgumentException("Path " + path + " is already defined");
            level.put(last, value);
            values.add(value);
            return value;
        }
    }

    /**
     * Values can only be read here: Forge's ConfigValue also has set and save, which this stub
     * lacks.
     */
    public static class ConfigValue<T> implements Supplier<T> {
        final List<String> path;
        private final T defaultValue;
        final String comment;
        private ForgeConfigSpec spec;
        private T cached;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        public T getDefault() {
            return defaultValue;
        }

        @Override
        public T get() {
            // Forge makes this check with Preconditions.checkNotNull, which throws
            // NullPointerException rather than IllegalStateException.
            if (spec == null) throw new IllegalStateException("Cannot get config value before spec is built");
            if (spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            if (cached == null) {
                Object raw = spec.config.get(path);
                cached = raw == null ? defaultValue : convert(raw);
            }
            return cached;
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            return (T) raw;
        }

        boolean isValid(Object o) {
            return defaultValue.getClass().isInstance(o);
        }

        Object correct(Object o) {
            return defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min, max;

        IntValue(List<String> path, int defaultValue, int min, int max, String comment) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        /** Integer, or a Long (as TOML may give) that fits an int; otherwise null. */
        private static Integer asInt(Object o) {
            if (o instanceof Integer i) return i;
            if (o instanceof Long l && l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) return l.intValue();
            return null;
        }

        @Override
        Integer convert(Object raw) {
            return ((Number) raw).intValue();
        }

        @Override
        boolean isValid(Object o) {
            Integer i = asInt(o);
            return i != null && i >= min && i <= max;
        }

        @Override
        Object correct(Object o) {
            Integer i = asInt(o);
            return i == null ? getDefault() : Math.max(min, Math.min(max, i));
        }
    }
}
