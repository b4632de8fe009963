/*
 * Registers a key mapping and a client tick listener that opens a new BrinoNorScreen whenever that
 * key has been pressed while a player is present.
 */
package ir.brinonor.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;

@Environment(EnvType.CLIENT)
public class KeyBindings {
    /**
     * Registered when the class loads, under the "category.brinonor" group.
     */
    public static final class_304 OPEN_GUI_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
        "key.brinonor.opengui", 66, "category.brinonor"));
    
    public static void register() {
        // The loop drains every queued press each tick; with no player, presses are used up
        // without opening anything.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (OPEN_GUI_KEY.method_1436()) {
                if (client.field_1724 != null) {
                    client.method_1507(new BrinoNorScreen());
                }
            }
        });
    }
}
