package ir.brinonor.kit;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1935;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

/**
 * All members are static and nothing is cached, so calls share no state beyond the player's own
 * inventory.
 */
public class KitManager {

    /**
     * Walks from the player through method_51469 and method_30349 to the registry selected by
     * class_7924.field_41265, then turns the key into a class_6880 entry with method_46747; the
     * lookup repeats on every call, so the sword kit alone does five lookups for its sword.
     */
    private static class_6880<class_1887> getEnchantment(class_3222 player, class_5321<class_1887> key) {
        var registry = player.method_51469().method_30349()
                .method_46762(class_7924.field_41265);
        return registry.method_46747(key);
    }

    /**
     * Passes the resolved entry and the level unchanged to method_7978, so the level written is
     * exactly the int the caller gives, for example 5 for field_9118 on every sword here.
     */
    private static void enchant(class_1799 stack, class_3222 player, class_5321<class_1887> ench, int level) {
        stack.method_7978(getEnchantment(player, ench), level);
    }

    /**
     * Gives one enchanted sword at main index 0, single field_8463 stacks at indices 1 to 4 and in
     * the field_7544 entry, and four createArmor pieces; indices 5 to 35 stay as the clear left
     * them.
     */
    public static void giveSwordKit(class_3222 player) {
        // Clearing first means that no item from an earlier kit survives in an index this kit does
        // not write, such as index 12 left over from the crystal kit.
        clearInventory(player);

        class_1799 sword = new class_1799(class_1802.field_22022);
        enchant(sword, player, class_1893.field_9118, 5);
        enchant(sword, player, class_1893.field_9124, 2);
        enchant(sword, player, class_1893.field_9119, 3);
        enchant(sword, player, class_1893.field_9101, 1);
        enchant(sword, player, class_1893.field_9115, 3);
        player.method_31548().method_5447(0, sword);

        // Entry 0 of field_7544 is the one the code's own comments call the offhand; this kit
        // fills it with a count of 1.
        player.method_31548().field_7544.set(0, new class_1799(class_1802.field_8463, 1));

        // The bounds are inclusive, so i takes the values 1, 2, 3 and 4, giving exactly four
        // single stacks.
        for (int i = 1; i <= 4; i++) {
            player.method_31548().method_5447(i, new class_1799(class_1802.field_8463, 1));
        }

        // Armor entries are written from index 3 down to 0, the same index order the crystal kit
        // uses for its helmet (3) through boots (0).
        player.method_31548().field_7548.set(3, createArmor(class_1802.field_8805, player));
        player.method_31548().field_7548.set(2, createArmor(class_1802.field_8058, player));
        player.method_31548().field_7548.set(1, createArmor(class_1802.field_8348, player));
        player.method_31548().field_7548.set(0, createArmor(class_1802.field_8285, player));

        player.method_43496(class_2561.method_43470("\u00a7bSword Kit given!"));
    }

    /**
     * Builds all armor inline because the pieces differ: the helmet and leggings take field_9111
     * at level 4, the chestplate and boots take field_9107 at level 4, and only the boots add
     * field_9129 and field_9128; every piece also gets field_9119 at level 3 and field_9101 at
     * level 1.
     */
    public static void giveCrystalKit(class_3222 player) {
        clearInventory(player);

        // Armor
        class_1799 helmet = new class_1799(class_1802.field_22027);
        enchant(helmet, player, class_1893.field_9111, 4);
        enchant(helmet, player, class_1893.field_9119, 3);
        enchant(helmet, player, class_1893.field_9101, 1);
        player.method_31548().field_7548.set(3, helmet);

        class_1799 chestplate = new class_1799(class_1802.field_22028);
        enchant(chestplate, player, class_1893.field_9107, 4);
        enchant(chestplate, player, class_1893.field_9119, 3);
        enchant(chestplate, player, class_1893.field_9101, 1);
        player.method_31548().field_7548.set(2, chestplate);

        class_1799 leggings = new class_1799(class_1802.field_22029);
        enchant(leggings, player, class_1893.field_9111, 4);
        enchant(leggings, player, class_1893.field_9119, 3);
        enchant(leggings, player, class_1893.field_9101, 1);
        player.method_31548().field_7548.set(1, leggings);

        class_1799 boots = new class_1799(class_1802.field_22030);
        enchant(boots, player, class_1893.field_9107, 4);
        enchant(boots, player, class_1893.field_9129, 4);
        enchant(boots, player, class_1893.field_9128, 3);
        enchant(boots, player, class_1893.field_9119, 3);
        enchant(boots, player, class_1893.field_9101, 1);
        player.method_31548().field_7548.set(0, boots);

        // Sword in first slot
        class_1799 sword = new class_1799(class_1802.field_22022);
        // Differs from the sword kit's sword by field_9121 at level 1 in place of field_9124 and
        // by having no field_9115.
        enchant(sword, player, class_1893.field_9118, 5);
        enchant(sword, player, class_1893.field_9121, 1);
        enchant(sword, player, class_1893.field_9119, 3);
        enchant(sword, player, class_1893.field_9101, 1);
        player.method_31548().method_5447(0, sword);

        // Axe in second slot
        class_1799 axe = new class_1799(class_1802.field_22025);
        enchant(axe, player, class_1893.field_9118, 5);
        enchant(axe, player, class_1893.field_9131, 5);
        enchant(axe, player, class_1893.field_9119, 3);
        enchant(axe, player, class_1893.field_9101, 1);
        player.method_31548().method_5447(1, axe);

        // Crossbow in third slot
        class_1799 crossbow = new class_1799(class_1802.field_8399);
        enchant(crossbow, player, class_1893.field_9098, 3);
        enchant(crossbow, player, class_1893.field_9108, 1);
        enchant(crossbow, player, class_1893.field_9119, 3);
        enchant(crossbow, player, class_1893.field_9101, 1);
        player.method_31548().method_5447(2, crossbow);

        // Offhand
        player.method_31548().field_7544.set(0, new class_1799(class_1802.field_8288, 1));

        // Slots 3-11: single items
        for (int i = 3; i <= 11; i++) {
            player.method_31548().method_5447(i, new class_1799(class_1802.field_8288, 1));
        }

        // Slots 12-35: stacks
        player.method_31548().method_5447(12, new class_1799(class_1802.field_8301, 64));
        player.method_31548().method_5447(13, new class_1799(class_1802.field_8301, 64));
        player.method_31548().method_5447(14, new class_1799(class_1802.field_8301, 64));
        player.method_31548().method_5447(15, new class_1799(class_1802.field_8281, 64));
        player.method_31548().method_5447(16, new class_1799(class_1802.field_8281, 64));

        // Indices 17 to 20 hold counts of 16 instead of 64, the only partial stacks in this range.
        player.method_31548().method_5447(17, new class_1799(class_1802.field_8634, 16));
        player.method_31548().method_5447(18, new class_1799(class_1802.field_8634, 16));
        player.method_31548().method_5447(19, new class_1799(class_1802.field_8634, 16));
        player.method_31548().method_5447(20, new class_1799(class_1802.field_8634, 16));

        player.method_31548().method_5447(21, new class_1799(class_1802.field_23141, 64));

        player.method_31548().method_5447(22, new class_1799(class_1802.field_8801, 64));
        player.method_31548().method_5447(23, new class_1799(class_1802.field_8801, 64));
        player.method_31548().method_5447(24, new class_1799(class_1802.field_8463, 64));
        player.method_31548().method_5447(25, new class_1799(class_1802.field_8463, 64));
        player.method_31548().method_5447(26, new class_1799(class_1802.field_8287, 64));
        player.method_31548().method_5447(27, new class_1799(class_1802.field_8287, 64));
        player.method_31548().method_5447(28, new class_1799(class_1802.field_8107, 64));
        player.method_31548().method_5447(29, new class_1799(class_1802.field_8301, 64));
        player.method_31548().method_5447(30, new class_1799(class_1802.field_8463, 64));
        player.method_31548().method_5447(31, new class_1799(class_1802.field_8287, 64));
        player.method_31548().method_5447(32, new class_1799(class_1802.field_8301, 64));
        player.method_31548().method_5447(33, new class_1799(class_1802.field_8463, 64));
        player.method_31548().method_5447(34, new class_1799(class_1802.field_8287, 64));
        player.method_31548().method_5447(35, new class_1799(class_1802.field_8301, 64));

        player.method_43496(class_2561.method_43470("\u00a7dCrystal PvP Kit given!"));
    }

    /**
     * The helmet, chestplate and leggings come from createMaxNetherite. The boots are built inline
     * with the same three enchantments plus field_9129 at level 4.
     */
    public static void giveMaceKit(class_3222 player) {
        clearInventory(player);

        // Armor
        player.method_31548().field_7548.set(3, createMaxNetherite(class_1802.field_22027, player));
        player.method_31548().field_7548.set(2, createMaxNetherite(class_1802.field_22028, player));
        player.method_31548().field_7548.set(1, createMaxNetherite(class_1802.field_22029, player));

        class_1799 boots = new class_1799(class_1802.field_22030);
        enchant(boots, player, class_1893.field_9111, 4);
        enchant(boots, player, class_1893.field_9129, 4);
        enchant(boots, player, class_1893.field_9119, 3);
        enchant(boots, player, class_1893.field_9101, 1);
        player.method_31548().field_7548.set(0, boots);

        // First mace
        class_1799 mace1 = new class_1799(class_1802.field_49814);
        // Both field_49814 stacks share field_50157 at level 5 and differ in one key: this one
        // takes field_50159 at level 3, the second takes field_50158 at level 4.
        enchant(mace1, player, class_1893.field_50157, 5);
        enchant(mace1, player, class_1893.field_50159, 3);
        enchant(mace1, player, class_1893.field_9119, 3);
        enchant(mace1, player, class_1893.field_9101, 1);
        player.method_31548().method_5447(0, mace1);

        // Second mace
        class_1799 mace2 = new class_1799(class_1802.field_49814);
        enchant(mace2, player, class_1893.field_50157, 5);
        enchant(mace2, player, class_1893.field_50158, 4);
        enchant(mace2, player, class_1893.field_9119, 3);
        enchant(mace2, player, class_1893.field_9101, 1);
        player.method_31548().method_5447(1, mace2);

        // Sword
        class_1799 sword = new class_1799(class_1802.field_22022);
        // The plain variant of the kit swords: field_9118 at level 5 with field_9119 and
        // field_9101, and no fourth enchantment.
        enchant(sword, player, class_1893.field_9118, 5);
        enchant(sword, player, class_1893.field_9119, 3);
        enchant(sword, player, class_1893.field_9101, 1);
        player.method_31548().method_5447(2, sword);

        // Shield
        class_1799 shield = new class_1799(class_1802.field_8255);
        enchant(shield, player, class_1893.field_9119, 3);
        enchant(shield, player, class_1893.field_9101, 1);
        player.method_31548().method_5447(3, shield);

        // Offhand
        player.method_31548().field_7544.set(0, new class_1799(class_1802.field_8288, 1));

        // A second single field_8288 sits at main index 4 beside the offhand copy, giving two in
        // total.
        player.method_31548().method_5447(4, new class_1799(class_1802.field_8288, 1));

        // Elytra
        class_1799 elytra = new class_1799(class_1802.field_8833);
        enchant(elytra, player, class_1893.field_9119, 3);
        enchant(elytra, player, class_1893.field_9101, 1);
        player.method_31548().method_5447(5, elytra);

        player.method_31548().method_5447(6, new class_1799(class_1802.field_8639, 64));
        player.method_31548().method_5447(7, new class_1799(class_1802.field_8639, 64));

        player.method_31548().method_5447(8, new class_1799(class_1802.field_49098, 64));
        player.method_31548().method_5447(9, new class_1799(class_1802.field_49098, 64));

        // As in the crystal kit, these four stacks of field_8634 use a count of 16 rather than 64.
        player.method_31548().method_5447(10, new class_1799(class_1802.field_8634, 16));
        player.method_31548().method_5447(11, new class_1799(class_1802.field_8634, 16));
        player.method_31548().method_5447(12, new class_1799(class_1802.field_8634, 16));
        player.method_31548().method_5447(13, new class_1799(class_1802.field_8634, 16));

        // Slots 14-35: fill
        player.method_31548().method_5447(14, new class_1799(class_1802.field_8463, 64));
        player.method_31548().method_5447(15, new class_1799(class_1802.field_8463, 64));
        player.method_31548().method_5447(16, new class_1799(class_1802.field_8463, 64));
        player.method_31548().method_5447(17, new class_1799(class_1802.field_8287, 64));
        player.method_31548().method_5447(18, new class_1799(class_1802.field_8287, 64));
        player.method_31548().method_5447(19, new class_1799(class_1802.field_8287, 64));
        player.method_31548().method_5447(20, new class_1799(class_1802.field_8281, 64));
        player.method_31548().method_5447(21, new class_1799(class_1802.field_8281, 64));
        player.method_31548().method_5447(22, new class_1799(class_1802.field_8463, 64));
        player.method_31548().method_5447(23, new class_1799(class_1802.field_8287, 64));
        player.method_31548().method_5447(24, new class_1799(class_1802.field_8463, 64));
        player.method_31548().method_5447(25, new class_1799(class_1802.field_8287, 64));
        player.method_31548().method_5447(26, new class_1799(class_1802.field_8463, 64));
        player.method_31548().method_5447(27, new class_1799(class_1802.field_8287, 64));
        player.method_31548().method_5447(28, new class_1799(class_1802.field_8463, 64));
        player.method_31548().method_5447(29, new class_1799(class_1802.field_8287, 64));
        player.method_31548().method_5447(30, new class_1799(class_1802.field_8463, 64));
        player.method_31548().method_5447(31, new class_1799(class_1802.field_8287, 64));
        player.method_31548().method_5447(32, new class_1799(class_1802.field_8463, 64));
        player.method_31548().method_5447(33, new class_1799(class_1802.field_8287, 64));
        player.method_31548().method_5447(34, new class_1799(class_1802.field_49098, 64));
        player.method_31548().method_5447(35, new class_1799(class_1802.field_8463, 64));

        player.method_43496(class_2561.method_43470("\u00a7cMace PvP Kit given!"));
    }

    /**
     * Returns a new stack with field_9111 at level 4 and field_9119 at level 3; giveSwordKit uses
     * it as is for all four armor entries.
     */
    private static class_1799 createArmor(class_1935 item, class_3222 player) {
        class_1799 stack = new class_1799(item);
        enchant(stack, player, class_1893.field_9111, 4);
        enchant(stack, player, class_1893.field_9119, 3);
        return stack;
    }

    /**
     * Builds on createArmor, so each result carries three enchantments: field_9111 at 4,
     * field_9119 at 3 and field_9101 at 1. Only giveMaceKit calls it.
     */
    private static class_1799 createMaxNetherite(class_1935 item, class_3222 player) {
        class_1799 stack = createArmor(item, player);
        enchant(stack, player, class_1893.field_9101, 1);
        return stack;
    }

    /**
     * Empties the inventory through method_5448, then clears the field_7548 and field_7544 lists
     * directly. It is public and also runs at the start of every kit, and it always sends its own
     * notice, so a kit player sees this message before the kit's message.
     */
    public static void clearInventory(class_3222 player) {
        player.method_31548().method_5448();
        player.method_31548().field_7548.clear();
        player.method_31548().field_7544.clear();
        player.method_43496(class_2561.method_43470("\u00a7eInventory cleared!"));
    }
}
