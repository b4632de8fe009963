/*
 * Checks the mod's screen and bot renderers through the Game host's simulated client. Key code 66
 * opens BrinoNorScreen, clicks at screen coordinates switch tabs or run actions, and screenshot
 * pixels confirm what was drawn. Actions go through the same commands as chat, so their effects
 * show up as player messages, blocks and entities, and field_1755 is null afterwards. A standalone
 * BotSpawnButton is checked for hover drawing and its press callback.
 */
package ir.brinonor.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Game;
import ir.brinonor.entity.mace.MaceBotDifficulty;
import ir.brinonor.entity.mace.MaceBotEntity;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_922;
import net.minecraft.class_970;
import net.minecraft.class_979;
import net.minecraft.class_989;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScreenTest {
    private Game game;

    @BeforeEach
    void start() {
        game = new Game();
    }

    private void openScreen() {
        game.key(66);
        assertInstanceOf(BrinoNorScreen.class, game.client.field_1755);
    }

    /**
     * Takes a fresh screenshot on every call and masks off the top byte, so colours compare as
     * 0xRRGGBB values.
     */
    private int pixel(int x, int y) { return game.screenshot().getRGB(x, y) & 0xFFFFFF; }

    @Test
    void keyBOpensTheScreenOnlyWithAPlayerInTheWorld() {
        // With field_1724 null, the key opens nothing, even after a tick. A new Game is needed for
        // the rest of the test.
        game.client.field_1724 = null;
        game.key(66);
        assertNull(game.client.field_1755);
        game.tick(1);
        assertNull(game.client.field_1755);
        game = new Game();
        openScreen();
        assertEquals(0x222B1A, pixel(2, 2), "one dark background layer over the world");
    }

    @Test
    void tabButtonsSwitchTheDrawnTab() {
        openScreen();
        // Each tab leaves a different colour at its sampled pixel: the opening tab at (140, 100),
        // then the tab buttons at y 40 and x 320, 400 and back to 240.
        assertEquals(0x222244, pixel(140, 100));
        game.click(320, 40);
        assertEquals(0x333333, pixel(200, 120));
        game.click(400, 40);
        assertEquals(0x442222, pixel(260, 160));
        game.click(240, 40);
        assertEquals(0x222244, pixel(140, 100));
    }

    @Test
    void arenaTabClickBuildsTheArenaAndCloses() {
        openScreen();
        // On the opening tab, a click at (450, 90) builds the sword arena around the player's
        // start, so field_10201 appears at (0, 64, 0).
        game.click(450, 90);
        assertNull(game.client.field_1755);
        assertEquals("§eDefault Sword Arena Generated (schematic not found)", game.player.messages.get(0));
        assertEquals(class_2246.field_10201, game.world.method_8320(new class_2338(0, 64, 0)).method_26204());
    }

    @Test
    void botTabCellSpawnsThatBotAndCloses() {
        openScreen();
        // Switches to the second tab, then clicks the cell at (340, 280), which spawns exactly one
        // mace bot on HARD.
        game.click(320, 40);
        game.click(340, 280);
        assertNull(game.client.field_1755);
        List<class_1297> bots = game.world.entities().stream().filter(e -> e instanceof class_1308).toList();
        assertEquals(1, bots.size());
        assertEquals(MaceBotDifficulty.HARD, ((MaceBotEntity) bots.get(0)).getDifficulty());
    }

    @Test
    void kitTabClearInventoryEmptiesTheInventoryAndCloses() {
        game.command("btf kit crystal");
        openScreen();
        game.click(400, 40);
        game.click(320, 165);
        assertNull(game.client.field_1755);
        // Checks indices 0 to 40 after the kit is given and the clear button is pressed.
        for (int i = 0; i < 41; i++) assertTrue(game.player.method_31548().method_5438(i).method_7960());
    }

    @Test
    void clickBetweenButtonsSendsNothingAndKeepsTheScreen() {
        openScreen();
        // Points between buttons on two tabs send no command, so no message is added and the
        // screen stays open.
        game.click(255, 95);
        game.click(320, 300);
        game.click(400, 40);
        game.click(320, 184);
        assertInstanceOf(BrinoNorScreen.class, game.client.field_1755);
        assertTrue(game.player.messages.isEmpty());
    }

    @Test
    void eachRendererFindsTheSkinOfItsBotsDifficulty() {
        // Bots are spawned type by type, so bot i has difficulty index i % 4. Each render returns
        // that difficulty's texture path, and the renderer keeps the bot's name as lastLabel and
        // holds three features in a fixed class order.
        for (String type : List.of("sword", "mace", "crystal"))
            for (String difficulty : List.of("easy", "normal", "hard", "extreme"))
                game.command("btf bot spawn " + type + " " + difficulty);
        List<class_1297> bots = game.world.entities().stream().filter(e -> e instanceof class_1308).toList();
        assertEquals(12, bots.size());
        for (int i = 0; i < 12; i++) {
            String difficulty = List.of("easy", "normal", "hard", "extreme").get(i % 4);
            assertEquals("brinonor:textures/entity/bot/bot_" + difficulty + ".png", game.render(bots.get(i)));
            class_922<?, ?> renderer = (class_922<?, ?>) game.renderers.get(bots.get(i).method_5864());
            assertEquals(bots.get(i).method_5797().getString(), renderer.lastLabel);
            assertInstanceOf(class_970.class, renderer.features.get(0));
            assertInstanceOf(class_989.class, renderer.features.get(1));
            assertInstanceOf(class_979.class, renderer.features.get(2));
        }
    }

    @Test
    void botSpawnButtonDrawsWithHoverAndRunsItsAction() {
        AtomicInteger presses = new AtomicInteger();
        // The button sits at (100, 100), 60 by 60, on a screen that adds it in method_25426.
        // Before any click, pixel (105, 105) is 0x333333. A click at the centre changes the
        // colours at (105, 105) and (100, 100), draws text in rows 162 to 184 and runs the action
        // once.
        BotSpawnButton button = new BotSpawnButton(100, 100, 60, 60, "Mace", "Hard", "§c",
            new class_1799(class_1802.field_49814), b -> presses.incrementAndGet());
        game.client.method_1507(new class_437(class_2561.method_43470("test")) {
            @Override
            protected void method_25426() { method_37063(button); }
        });
        assertEquals(0x333333, pixel(105, 105));
        game.click(130, 130);
        BufferedImage hovered = game.screenshot();
        assertEquals(0x555555, hovered.getRGB(105, 105) & 0xFFFFFF);
        assertEquals(0x888888, hovered.getRGB(100, 100) & 0xFFFFFF);
        assertTrue(hasTextBetween(hovered, 162, 185), "labels under the button");
        assertEquals(1, presses.get());
    }

    /**
     * Returns true at the first pixel in x 100 to 159 whose colour is not 0x5A7D3A.
     */
    private static boolean hasTextBetween(BufferedImage image, int y1, int y2) {
        for (int y = y1; y < y2; y++)
            for (int x = 100; x < 160; x++)
                if ((image.getRGB(x, y) & 0xFFFFFF) != 0x5A7D3A) return true;
        return false;
    }
}
