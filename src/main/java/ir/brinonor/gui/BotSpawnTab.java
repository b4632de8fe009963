/*
 * Draws a 3 by 4 grid of spawn tiles, one row per bot type and one column per difficulty. A click
 * on a tile becomes a "btf bot spawn <type> <difficulty>" command, after which BrinoNorScreen
 * closes. The static arrays are indexed in parallel: the row picks from BOT_TYPES, BOT_ICONS and
 * BOT_NAMES, and the column picks from DIFFICULTIES and DIFF_COLORS. render and mouseClicked
 * repeat the same geometry, so a change to one must be copied to the other.
 */
package ir.brinonor.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class BotSpawnTab {
    private final BrinoNorScreen screen;
    private final int screenWidth, screenHeight;

    /**
     * Column order; each entry is lower-cased into the command text, e.g. Extreme becomes extreme.
     */
    private static final String[] DIFFICULTIES = {"Easy", "Normal", "Hard", "Extreme"};
    private static final String[] DIFF_COLORS = {"§a", "§e", "§c", "§4"};
    /**
     * Row order; must stay aligned index by index with BOT_ICONS and BOT_NAMES, and the loops
     * assume exactly 3 rows and 4 columns.
     */
    private static final String[] BOT_TYPES = {"sword", "crystal", "mace"};
    private static final class_1799[] BOT_ICONS = {
        new class_1799(class_1802.field_22022),
        new class_1799(class_1802.field_8301),
        new class_1799(class_1802.field_49814)
    };
    private static final String[] BOT_NAMES = {"§eSword", "§dCrystal", "§cMace"};
    
    public BotSpawnTab(BrinoNorScreen screen, int w, int h) {
        this.screen = screen;
        this.screenWidth = w;
        this.screenHeight = h;
    }
    
    public void render(class_332 gui, int mouseX, int mouseY) {
        int btnSize = 60, spacing = 8;
        // Width is taken as (60 + 8) * 4 + 8 = 280, halved to 140, so a screen 480 wide gives
        // startX 100.
        int startX = screenWidth / 2 - ((btnSize + spacing) * 4 + spacing) / 2;
        int startY = 70;
        // Each row is 90 tall: the difficulty label at the top, the 60 tile starting 15 down, and
        // the bot name at 78 down.
        int rowH = btnSize + 30;

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                int x = startX + col * (btnSize + spacing);
                int y = startY + row * rowH;
                // The tile starts 15 below the row top, leaving room for the label drawn at y.
                boolean hover = mouseX >= x && mouseX <= x + btnSize && mouseY >= y + 15 && mouseY <= y + 15 + btnSize;

                gui.method_25294(x, y + 15, x + btnSize, y + 15 + btnSize, hover ? 0xFF555555 : 0xFF333333);
                gui.method_49601(x, y + 15, btnSize, btnSize, 0xFF888888);
                gui.method_51427(BOT_ICONS[row], x + 22, y + 20);
                gui.method_25300(class_310.method_1551().field_1772,
                    DIFF_COLORS[col] + DIFFICULTIES[col], x + btnSize / 2, y, 0xFFFFFF);
                gui.method_25300(class_310.method_1551().field_1772,
                    BOT_NAMES[row], x + btnSize / 2, y + btnSize + 18, 0xAAAAAA);
            }
        }
    }
    
    public void mouseClicked(double mouseX, double mouseY, int button) {
        int btnSize = 60, spacing = 8;
        int startX = screenWidth / 2 - ((btnSize + spacing) * 4 + spacing) / 2;
        int startY = 70;
        int rowH = btnSize + 30;

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                int x = startX + col * (btnSize + spacing);
                int y = startY + row * rowH;

                // Same bounds as render; the first matching tile sends its command and the method
                // returns, so a click fires at most one command.
                if (mouseX >= x && mouseX <= x + btnSize && mouseY >= y + 15 && mouseY <= y + 15 + btnSize) {
                    String cmd = "btf bot spawn " + BOT_TYPES[row] + " " + DIFFICULTIES[col].toLowerCase();
                    class_310.method_1551().field_1724.field_3944.method_45730(cmd);
                    screen.closeScreen();
                    return;
                }
            }
        }
    }
}
