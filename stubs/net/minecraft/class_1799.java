// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and enchantments with levels.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;
    private final int count;
    private final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) { enchantments.put(enchantment, level); }

    /**
     * Copies an empty stack too; Minecraft's copy returns the shared empty stack for it.
     */
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public boolean method_31574(class_1792 item) { return this.item == item; }
    public boolean method_7960() { return item == class_1802.field_8162 || count <= 0; }
    public class_1792 method_7909() { return item; }
    public int method_7947() { return count; }

    /** Level of the enchantment with this id (such as "minecraft:sharpness"), 0 when it has none. */
    public int enchantmentLevel(String id) {
        for (Map.Entry<class_6880<class_1887>, Integer> e : enchantments.entrySet())
            if (e.getKey().registryKey().toString().equals(id)) return e.getValue();
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(count + " " + item);
        enchantments.forEach((e, level) -> s.append(" ").append(e.registryKey().method_29177().method_12832()).append(" ").append(level));
        return s.toString();
    }
}
