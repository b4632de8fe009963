/*
 * Starts the Game host and checks the brinonor mod's start-up work. Each of the three bot entity
 * types must be registered under the brinonor namespace, be creatable in the host world with its
 * expected attribute value and a health of 20, and have a renderer. The btf command root must
 * exist, and a key binding with code 66 must carry the mod's translation key and category.
 */
package ir.brinonor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Game;
import java.util.Map;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ModStartTest {
    @Test
    void theGameStartsTheModFromItsModJson() {
        Game game = new Game();
        // Expected value of attribute field_23721 for a new bot of each type. Map.of has no fixed
        // iteration order, so each assertion passes the id as its failure message.
        Map<String, Double> attackDamage = Map.of("sword_bot", 1.0, "mace_bot", 6.0, "crystal_bot", 1.0);
        attackDamage.forEach((id, damage) -> {
            class_1299<?> type = class_7923.field_41177.method_10223(class_2960.method_60655("brinonor", id));
            assertNotNull(type, id);
            class_1309 bot = (class_1309) type.method_5883(game.world);
            assertEquals(damage, bot.method_45325(class_5134.field_23721), id);
            assertEquals(20.0f, bot.method_6032(), id);
            assertTrue(game.renderers.containsKey(type), id);
        });
        assertNotNull(game.dispatcher.findNode("btf"));
        // Finds the binding by raw key code, not by name, so orElseThrow fails the test if no
        // registered binding uses code 66.
        class_304 key = KeyBindingHelper.registered().stream().filter(k -> k.code() == 66).findFirst().orElseThrow();
        assertEquals("key.brinonor.opengui", key.method_1431());
        assertEquals("category.brinonor", key.method_1423());
    }
}
