// Stand-in for Minecraft's DefaultedRegistry (class_7922): a map of ids to entries, in order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Unknown ids and entries give null here, where Minecraft returns the registry's default.
 */
public class class_7922<T> implements class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    void add(class_2960 id, T entry) { entries.put(id, entry); }

    @Override
    public class_2960 method_10221(T entry) {
        for (Map.Entry<class_2960, T> e : entries.entrySet()) if (e.getValue() == entry) return e.getKey();
        return null;
    }

    @Override public T method_10223(class_2960 id) { return entries.get(id); }
    @Override public Set<class_2960> method_10235() { return entries.keySet(); }
}
