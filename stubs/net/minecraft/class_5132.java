// Stand-in for Minecraft's DefaultAttributeContainer (class_5132) and its Builder; it also keeps
// the defaults registered for each entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

    private final Map<class_6880<class_1320>, Double> baseValues;

    private class_5132(Map<class_6880<class_1320>, Double> baseValues) { this.baseValues = baseValues; }

    public static void register(class_1299<?> type, class_5132 container) { DEFAULTS.put(type, container); }

    /**
     * An unregistered type gets an empty container here; Minecraft's default attribute lookup
     * gives null.
     */
    public static class_5132 forType(class_1299<?> type) { return DEFAULTS.getOrDefault(type, new class_5132(Map.of())); }

    /** A fresh instance for each attribute, for one entity. */
    public Map<class_6880<class_1320>, class_1324> createInstances() {
        Map<class_6880<class_1320>, class_1324> instances = new HashMap<>();
        baseValues.forEach((attribute, value) -> instances.put(attribute, new class_1324(value)));
        return instances;
    }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> baseValues = new LinkedHashMap<>();

        public class_5132.class_5133 method_26868(class_6880<class_1320> attribute, double baseValue) {
            baseValues.put(attribute, baseValue);
            return this;
        }

        public class_5132 method_26866() { return new class_5132(new LinkedHashMap<>(baseValues)); }
    }
}
