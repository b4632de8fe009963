// Stand-in for Minecraft's BlockState (class_2680): a block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values = new HashMap<>();

    class_2680(class_2248 block) { this.block = block; }

    public class_2248 method_26204() { return block; }
    public boolean method_26215() { return block == class_2246.field_10124; }
    public boolean method_51367() { return !method_26215(); }
    public boolean method_27852(class_2248 block) { return this.block == block; }

    /**
     * Accepts any property and builds a new state on each call; Minecraft throws for a property
     * the block lacks and reuses one state per set of values.
     */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        class_2680 state = new class_2680(block);
        state.values.putAll(values);
        state.values.put(property, value);
        return state;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> Optional<T> method_28500(class_2769<T> property) {
        // Empty for any property not set through method_11657, unlike Minecraft, whose default
        // state already holds every property of its block.
        return Optional.ofNullable((T) values.get(property));
    }

    @Override public String toString() { return values.isEmpty() ? block.toString() : block + values.toString(); }
}
