// Stand-in for Minecraft's DynamicRegistryManager (class_5455): hands out the entry of any key
// that belongs to the asked registry, and refuses keys of another registry.
package net.minecraft;

public interface class_5455 extends class_7225.class_7874 {
    class_5455 INSTANCE = new class_5455() {
        @Override
        public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryRef) {
            return key -> {
                if (!key.registry().equals(registryRef.method_29177()))
                    throw new IllegalStateException("Missing key in " + registryRef + ": " + key);
                return new class_6880.class_6883<>(key, null);
            };
        }
    };
}
