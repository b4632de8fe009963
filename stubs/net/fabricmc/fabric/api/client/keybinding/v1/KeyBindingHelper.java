// Stand-in for Fabric API's KeyBindingHelper: the key bindings added to the game's options.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> REGISTERED = new ArrayList<>();

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        REGISTERED.add(Objects.requireNonNull(keyBinding));
        return keyBinding;
    }

    public static List<class_304> registered() { return REGISTERED; }
}
