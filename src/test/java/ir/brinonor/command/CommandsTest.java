/*
 * Drives the btf command tree through the Game host with typed command strings, then checks the
 * effects on the player's chat messages, inventory slots, world blocks and spawned entities. The
 * start method gives each test a fresh Game, so every test begins with no messages, an untouched
 * inventory and the world's default blocks. The helper methods read the last chat line, the block
 * at a position, a stack's item, count and enchantment levels, and the entities of one class. The
 * tests cover arena generate and clear, the kit subcommands, bot spawn, stop and start, tab
 * completion, error output and the permission-level check.
 */
package ir.brinonor.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Game;
import ir.brinonor.entity.SwordBotEntity;
import ir.brinonor.entity.crystal.CrystalBotDifficulty;
import ir.brinonor.entity.crystal.CrystalBotEntity;
import ir.brinonor.entity.mace.MaceBotDifficulty;
import ir.brinonor.entity.mace.MaceBotEntity;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest {
    private Game game;
    /**
     * Fetched before any command runs and read afterwards, so every kit assertion relies on the
     * commands changing this same inventory object.
     */
    private class_1661 inv;

    @BeforeEach
    void start() {
        game = new Game();
        inv = game.player.method_31548();
    }

    /**
     * Messages are appended in order. This throws if nothing has been sent yet, so call it only
     * after a command.
     */
    private String lastMessage() { return game.player.messages.get(game.player.messages.size() - 1); }

    /**
     * Reads the block state at the given position in the test world and returns its block.
     */
    private class_2248 block(int x, int y, int z) { return game.world.method_8320(new class_2338(x, y, z)).method_26204(); }

    /** The stack holds the item and count, and the enchantments given as id, level pairs. */
    private static void assertStack(class_1799 stack, class_1792 item, int count, Object... enchantments) {
        // method_31574 checks the stack's item. The stack's text serves as the failure message.
        assertTrue(stack.method_31574(item), stack + " is not " + item);
        assertEquals(count, stack.method_7947(), stack.toString());
        // Enchantments alternate between name and level, so i steps by two and an odd-length
        // argument list throws on its last name. Each name gets the minecraft: prefix. A pair with
        // level 0 checks that enchantmentLevel reports 0 for that name.
        for (int i = 0; i < enchantments.length; i += 2)
            assertEquals(enchantments[i + 1], stack.enchantmentLevel("minecraft:" + enchantments[i]), stack + " " + enchantments[i]);
    }

    /**
     * filter and map keep the list order of game.world.entities(), so index 0 is the earliest
     * matching entity in that list.
     */
    private <T extends class_1297> List<T> entities(Class<T> type) {
        return game.world.entities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    @Test
    void arenaGenerateBuildsTheFallbackArenaOfEachType() {
        // Each type name is capitalised for the expected message; for example, crystal becomes
        // Crystal, giving "§eDefault Crystal Arena Generated (schematic not found)".
        for (String type : List.of("crystal", "mace", "sword")) {
            game.command("btf arena generate " + type);
            String name = Character.toUpperCase(type.charAt(0)) + type.substring(1);
            assertEquals("§eDefault " + name + " Arena Generated (schematic not found)", lastMessage());
        }
    }

    @Test
    void fallbackArenaHasFloorAirAndCentreBlockAroundThePlayer() {
        // The player stands in block column x 10, z -5 (10.5 and -4.5 floored), and the arena is
        // built around that column.
        game.goTo(10.5, 64, -4.5);
        game.command("btf arena generate sword");
        // Two corners and the centre relative to (10, -5). (-15, -30) is 25 blocks back on both
        // axes and (35, 20) is 25 blocks forward, so the floor at y 63 spans at least x -15..35
        // and z -30..20. Air is checked from y 64 to 69 everywhere except x 10, where the centre
        // block stands.
        for (int[] corner : new int[][] {{-15, -30}, {35, 20}, {10, -5}}) {
            assertSame(class_2246.field_10056, block(corner[0], 63, corner[1]));
            for (int y = 64; y <= 69; y++)
                if (corner[0] != 10) assertSame(class_2246.field_10124, block(corner[0], y, corner[1]));
        }
        // field_10201 marks the centre at foot level. (36, 63, -5) is one block past the floor
        // edge and (10, 62, -5) is under the floor. Both still hold field_10340, the block that
        // unknownArenaTypeBuildsNothing finds at y 63 when nothing has been built.
        assertSame(class_2246.field_10201, block(10, 64, -5));
        assertSame(class_2246.field_10340, block(36, 63, -5));
        assertSame(class_2246.field_10340, block(10, 62, -5));
    }

    @Test
    void unknownArenaTypeBuildsNothing() {
        // An unrecognised type yields only an error message, and (0, 63, 0) keeps its default
        // block.
        game.command("btf arena generate nether");
        assertEquals("§cUnknown arena type!", lastMessage());
        assertSame(class_2246.field_10340, block(0, 63, 0));
    }

    @Test
    void arenaClearEmptiesTheBoxAndGenerateWithoutTypeBuildsTheCrystalArena() {
        // With no type given, the crystal arena is built around the player's starting position, so
        // (25, 63, 25) lies on its floor.
        game.command("btf arena generate");
        assertEquals("§eDefault Crystal Arena Generated (schematic not found)", lastMessage());
        assertSame(class_2246.field_10056, block(25, 63, 25));
        game.command("btf arena clear");
        assertEquals("§cArena cleared!", lastMessage());
        // Clear empties a box that reaches at least 50 blocks out on x and z and spans y 44 to 84,
        // floor included. (0, 43, 0) below the box and (51, 63, 0) outside it keep the default
        // block.
        for (int[] p : new int[][] {{0, 63, 0}, {50, 44, -50}, {-50, 84, 50}, {25, 63, 25}})
            assertSame(class_2246.field_10124, block(p[0], p[1], p[2]));
        assertSame(class_2246.field_10340, block(0, 43, 0));
        assertSame(class_2246.field_10340, block(51, 63, 0));
    }

    @Test
    void swordKitFillsItsSlots() {
        game.command("btf kit sword");
        // Kit commands clear the inventory first, so the whole message list is exactly these two
        // lines.
        assertEquals(List.of("§eInventory cleared!", "§bSword Kit given!"), game.player.messages);
        // Slot 0 gets five enchantments. Slots 1 to 4 and the first field_7544 entry each hold one
        // field_8463, and slots 5 to 35 stay empty. Each of the four field_7548 entries holds its
        // own item with protection 4 and unbreaking 3, and each must report mending at level 0.
        assertStack(inv.method_5438(0), class_1802.field_22022, 1, "sharpness", 5, "fire_aspect", 2, "unbreaking", 3, "mending", 1, "sweeping_edge", 3);
        for (int i = 1; i <= 4; i++) assertStack(inv.method_5438(i), class_1802.field_8463, 1);
        for (int i = 5; i < 36; i++) assertTrue(inv.method_5438(i).method_7960());
        assertStack(inv.field_7544.get(0), class_1802.field_8463, 1);
        class_1792[] armour = {class_1802.field_8285, class_1802.field_8348, class_1802.field_8058, class_1802.field_8805};
        for (int i = 0; i < 4; i++) assertStack(inv.field_7548.get(i), armour[i], 1, "protection", 4, "unbreaking", 3, "mending", 0);
    }

    @Test
    void crystalKitFillsItsSlots() {
        // Only sample slots are checked. field_7548 entries 3 down to 0 each have a different
        // enchantment set. Main slots 3 to 11 and the first field_7544 entry each hold one
        // field_8288, and later slots hold stacks of 64 or 16.
        game.command("btf kit crystal");
        assertEquals("§dCrystal PvP Kit given!", lastMessage());
        assertStack(inv.field_7548.get(3), class_1802.field_22027, 1, "protection", 4, "unbreaking", 3, "mending", 1);
        assertStack(inv.field_7548.get(2), class_1802.field_22028, 1, "blast_protection", 4, "protection", 0);
        assertStack(inv.field_7548.get(1), class_1802.field_22029, 1, "protection", 4);
        assertStack(inv.field_7548.get(0), class_1802.field_22030, 1, "blast_protection", 4, "feather_falling", 4, "depth_strider", 3, "unbreaking", 3, "mending", 1);
        assertStack(inv.method_5438(0), class_1802.field_22022, 1, "sharpness", 5, "knockback", 1);
        assertStack(inv.method_5438(1), class_1802.field_22025, 1, "sharpness", 5, "efficiency", 5);
        assertStack(inv.method_5438(2), class_1802.field_8399, 1, "quick_charge", 3, "multishot", 1);
        assertStack(inv.field_7544.get(0), class_1802.field_8288, 1);
        for (int i = 3; i <= 11; i++) assertStack(inv.method_5438(i), class_1802.field_8288, 1);
        assertStack(inv.method_5438(12), class_1802.field_8301, 64);
        assertStack(inv.method_5438(16), class_1802.field_8281, 64);
        assertStack(inv.method_5438(20), class_1802.field_8634, 16);
        assertStack(inv.method_5438(21), class_1802.field_23141, 64);
        assertStack(inv.method_5438(23), class_1802.field_8801, 64);
        assertStack(inv.method_5438(28), class_1802.field_8107, 64);
        assertStack(inv.method_5438(35), class_1802.field_8301, 64);
    }

    @Test
    void maceKitFillsItsSlotsAndReplacesTheKitBefore() {
        // The crystal kit is given first. The level-0 checks below (blast_protection,
        // depth_strider, knockback) pass only if the mace kit's pieces replaced the crystal pieces
        // in those slots.
        game.command("btf kit crystal");
        game.command("btf kit mace");
        assertEquals("§cMace PvP Kit given!", lastMessage());
        assertStack(inv.field_7548.get(2), class_1802.field_22028, 1, "protection", 4, "unbreaking", 3, "mending", 1, "blast_protection", 0);
        assertStack(inv.field_7548.get(0), class_1802.field_22030, 1, "protection", 4, "feather_falling", 4, "depth_strider", 0);
        // Slots 0 and 1 both hold field_49814 and differ only in enchantments: density 5 with
        // wind_burst 3, against density 5 with breach 4.
        assertStack(inv.method_5438(0), class_1802.field_49814, 1, "density", 5, "wind_burst", 3, "breach", 0);
        assertStack(inv.method_5438(1), class_1802.field_49814, 1, "density", 5, "breach", 4, "wind_burst", 0);
        assertStack(inv.method_5438(2), class_1802.field_22022, 1, "sharpness", 5, "knockback", 0);
        assertStack(inv.method_5438(3), class_1802.field_8255, 1, "unbreaking", 3, "mending", 1);
        assertStack(inv.field_7544.get(0), class_1802.field_8288, 1);
        assertStack(inv.method_5438(4), class_1802.field_8288, 1);
        assertStack(inv.method_5438(5), class_1802.field_8833, 1, "unbreaking", 3);
        assertStack(inv.method_5438(7), class_1802.field_8639, 64);
        assertStack(inv.method_5438(9), class_1802.field_49098, 64);
        assertStack(inv.method_5438(13), class_1802.field_8634, 16);
        assertStack(inv.method_5438(34), class_1802.field_49098, 64);
        assertStack(inv.method_5438(35), class_1802.field_8463, 64);
    }

    @Test
    void kitClearEmptiesInventoryArmourAndOffHand() {
        // The mace kit fills slots first so that clear has something to empty. The loop then
        // checks every index below method_5439.
        game.command("btf kit mace");
        game.command("btf kit clear");
        assertEquals("§eInventory cleared!", lastMessage());
        for (int i = 0; i < inv.method_5439(); i++) assertTrue(inv.method_5438(i).method_7960(), "slot " + i);
    }

    @Test
    void kitResetClearsAndKillsThePlayer() {
        // Reset empties slot 0 and sets the player's health to exactly 0, so method_5805 reports
        // false afterwards.
        game.command("btf kit sword");
        game.command("btf kit reset");
        assertEquals("§cReset!", lastMessage());
        assertTrue(inv.method_5438(0).method_7960());
        assertEquals(0.0f, game.player.method_6032());
        assertFalse(game.player.method_5805());
    }

    @Test
    void botSpawnPutsEachBotThreeBlocksAlongXTargetingThePlayer() {
        // The player stands at (4.5, 64, 2.5), so each bot should appear at x 7.5, three blocks
        // along x, with the same z of 2.5. Each spawn message is coloured by bot type and
        // difficulty.
        game.goTo(4.5, 64, 2.5);
        game.command("btf bot spawn sword easy");
        assertEquals("§eSword Bot: §aEasy", lastMessage());
        game.command("btf bot spawn mace extreme");
        assertEquals("§cMace Bot: §4Extreme", lastMessage());
        game.command("btf bot spawn crystal hard");
        assertEquals("§dCrystal Bot: §cHard", lastMessage());
        // Filtering on class_1308 finds all three bots. The casts and name checks below rely on
        // the list order sword, mace, crystal.
        List<class_1308> bots = entities(class_1308.class);
        assertEquals(3, bots.size());
        for (class_1308 bot : bots) {
            assertEquals(7.5, bot.method_23317());
            assertEquals(2.5, bot.method_23321());
            assertSame(game.player, bot.method_5968());
            assertFalse(bot.method_6118(class_1304.field_6173).method_7960());
        }
        assertEquals(SwordBotEntity.Difficulty.EASY, ((SwordBotEntity) bots.get(0)).getDifficulty());
        assertEquals("§aEasy §fSword Bot", bots.get(0).method_5797().getString());
        // The mace and crystal names end with a [T:n] count: 2 for an extreme mace bot and 10 for
        // a hard crystal bot. The sword bot's name has no count.
        assertEquals("§4Extreme §fMace Bot [T:2]", bots.get(1).method_5797().getString());
        assertEquals("§cHard §fCrystal Bot [T:10]", bots.get(2).method_5797().getString());
        assertTrue(bots.get(1).method_6118(class_1304.field_6173).method_31574(class_1802.field_49814));
    }

    @Test
    void unknownDifficultyGivesNormal() {
        // brutal is not a known difficulty, yet each command still spawns its bot, with difficulty
        // NORMAL.
        game.command("btf bot spawn sword brutal");
        game.command("btf bot spawn mace brutal");
        game.command("btf bot spawn crystal brutal");
        assertEquals(SwordBotEntity.Difficulty.NORMAL, entities(SwordBotEntity.class).get(0).getDifficulty());
        assertEquals(MaceBotDifficulty.NORMAL, entities(MaceBotEntity.class).get(0).getDifficulty());
        assertEquals(CrystalBotDifficulty.NORMAL, entities(CrystalBotEntity.class).get(0).getDifficulty());
    }

    @Test
    void botStopThenStartAllBots() {
        game.command("btf bot spawn sword hard");
        game.command("btf bot spawn mace hard");
        game.command("btf bot spawn crystal hard");
        // Stop leaves every bot with a null method_5968, and start sets it back to the player.
        game.command("btf bot stop");
        assertEquals("§cAll bots stopped!", lastMessage());
        for (class_1308 bot : entities(class_1308.class)) assertNull(bot.method_5968());
        game.command("btf bot start");
        assertEquals("§aAll bots started!", lastMessage());
        for (class_1308 bot : entities(class_1308.class)) assertSame(game.player, bot.method_5968());
    }

    @Test
    void completionsSuggestTypesAndDifficulties() {
        // Suggestion order differs by node: arena types come sorted, bot types come as sword,
        // crystal, mace, and difficulties run from easy to extreme.
        assertEquals(List.of("crystal", "mace", "sword"), game.complete("btf arena generate "));
        assertEquals(List.of("sword", "crystal", "mace"), game.complete("btf bot spawn "));
        assertEquals(List.of("easy", "normal", "hard", "extreme"), game.complete("btf bot spawn mace "));
        assertEquals(List.of("clear", "generate"), game.complete("btf arena "));
    }

    @Test
    void unknownOrUnfinishedCommandShowsAnErrorAndChangesNothing() {
        // A kit is given first so the test can check that the failing commands leave slot 0 as it
        // was. The three bad commands are an unknown kit, a spawn with no difficulty and a bare
        // btf. They must add exactly three messages, each starting with §c, and the first must
        // quote the command text.
        game.command("btf kit sword");
        int messages = game.player.messages.size();
        game.command("btf kit axe");
        game.command("btf bot spawn mace");
        game.command("btf");
        assertEquals(messages + 3, game.player.messages.size());
        for (String error : game.player.messages.subList(messages, messages + 3)) assertTrue(error.startsWith("§c"), error);
        assertTrue(game.player.messages.get(messages).contains("btf kit axe"));
        assertTrue(entities(class_1308.class).isEmpty());
        assertStack(inv.method_5438(0), class_1802.field_22022, 1);
    }

    @Test
    void onlyOperatorsRunBtf() {
        game.command("btf kit sword");
        // At level 1, each btf command is refused: the kit, the entity list and the arena block
        // stay unchanged, and no completions are offered. At level 2 the same clear succeeds.
        game.permissionLevel = 1;
        game.command("btf kit clear");
        game.command("btf bot spawn sword hard");
        game.command("btf arena clear");
        assertStack(inv.method_5438(0), class_1802.field_22022, 1);
        assertTrue(entities(class_1308.class).isEmpty());
        assertSame(class_2246.field_10340, block(0, 63, 0));
        assertTrue(game.complete("btf ").isEmpty());
        game.permissionLevel = 2;
        game.command("btf kit clear");
        assertTrue(inv.method_5438(0).method_7960());
    }
}
