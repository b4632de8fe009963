// Stand-in for Minecraft's RegistryEntry (class_6880): a value held by a registry, named by its key.
package net.minecraft;

public interface class_6880<T> {
    T value();

    class_5321<T> registryKey();

    class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override public T value() { return value; }
        @Override public class_5321<T> registryKey() { return key; }
        @Override public boolean equals(Object o) { return o instanceof class_6883<?> r && r.key.equals(key); }
        @Override public int hashCode() { return key.hashCode(); }
        /**
         * Prints only the key, while Minecraft's Reference prints key and value.
         */
        @Override public String toString() { return key.toString(); }
    }
}
