/*
 * Draws three side-by-side arena buttons on the client screen, and a click inside one sends the
 * matching "btf arena generate" command and closes the parent BrinoNorScreen. render and
 * mouseClicked each recompute the same layout from screenWidth, so hover areas and click areas
 * match only while both use identical numbers. The tab keeps no state beyond the screen reference
 * and the size it was built with.
 */
package ir.brinonor.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class ArenaTab {
    private final BrinoNorScreen screen;
    private final int screenWidth, screenHeight;
    
    public ArenaTab(BrinoNorScreen screen, int w, int h) {
        this.screen = screen;
        this.screenWidth = w;
        this.screenHeight = h;
    }
    
    public void render(class_332 gui, int mouseX, int mouseY) {
        int btnWidth = 120, btnHeight = 50, spacing = 10;
        // Three 120-wide buttons with two 10 gaps span 380, so starting at half width minus 190
        // centres the row; e.g. width 480 gives startX 50 and buttons at 50, 180 and 310.
        int startX = screenWidth / 2 - 190, y = 70;
        
        // Crystal Arena
        int cx = startX, cy = y;
        // Hover bounds are inclusive on every edge, matching the click test in mouseClicked.
        boolean hoverCrystal = mouseX >= cx && mouseX <= cx + btnWidth && mouseY >= cy && mouseY <= cy + btnHeight;
        gui.method_25294(cx, cy, cx + btnWidth, cy + btnHeight, hoverCrystal ? 0xFF333366 : 0xFF222244);
        gui.method_49601(cx, cy, btnWidth, btnHeight, 0xFF4444FF);
        // The item icon sits 15 in and 12 down, and both text lines start 40 in so they clear the
        // icon.
        gui.method_51427(new class_1799(class_1802.field_8301), cx + 15, cy + 12);
        gui.method_25303(class_310.method_1551().field_1772, "§b§lCrystal", cx + 40, cy + 15, 0xFFFFFF);
        gui.method_25303(class_310.method_1551().field_1772, "§7Arena", cx + 40, cy + 30, 0xAAAAAA);
        
        // Mace Arena
        int mx = startX + btnWidth + spacing, my = y;
        boolean hoverMace = mouseX >= mx && mouseX <= mx + btnWidth && mouseY >= my && mouseY <= my + btnHeight;
        gui.method_25294(mx, my, mx + btnWidth, my + btnHeight, hoverMace ? 0xFF553333 : 0xFF442222);
        gui.method_49601(mx, my, btnWidth, btnHeight, 0xFFFF4444);
        gui.method_51427(new class_1799(class_1802.field_49814), mx + 15, my + 12);
        gui.method_25303(class_310.method_1551().field_1772, "§c§lMace", mx + 40, my + 15, 0xFFFFFF);
        gui.method_25303(class_310.method_1551().field_1772, "§7Arena", mx + 40, my + 30, 0xAAAAAA);
        
        // Sword Arena
        int sx = startX + (btnWidth + spacing) * 2, sy = y;
        boolean hoverSword = mouseX >= sx && mouseX <= sx + btnWidth && mouseY >= sy && mouseY <= sy + btnHeight;
        gui.method_25294(sx, sy, sx + btnWidth, sy + btnHeight, hoverSword ? 0xFF555533 : 0xFF444422);
        gui.method_49601(sx, sy, btnWidth, btnHeight, 0xFFFFAA44);
        gui.method_51427(new class_1799(class_1802.field_22022), sx + 15, sy + 12);
        gui.method_25303(class_310.method_1551().field_1772, "§e§lSword", sx + 40, sy + 15, 0xFFFFFF);
        gui.method_25303(class_310.method_1551().field_1772, "§7Arena", sx + 40, sy + 30, 0xAAAAAA);
    }
    
    public void mouseClicked(double mouseX, double mouseY, int button) {
        int btnWidth = 120, btnHeight = 50, spacing = 10;
        int startX = screenWidth / 2 - 190, y = 70;
        
        // Bounds mirror render with inclusive edges; the 10 gaps keep any point from matching two
        // branches, and the button argument is ignored, so any mouse button triggers a command.
        if (mouseX >= startX && mouseX <= startX + btnWidth && mouseY >= y && mouseY <= y + btnHeight) {
            sendCommand("btf arena generate crystal");
        } else if (mouseX >= startX + btnWidth + spacing && mouseX <= startX + btnWidth * 2 + spacing && mouseY >= y && mouseY <= y + btnHeight) {
            sendCommand("btf arena generate mace");
        } else if (mouseX >= startX + (btnWidth + spacing) * 2 && mouseX <= startX + (btnWidth + spacing) * 2 + btnWidth && mouseY >= y && mouseY <= y + btnHeight) {
            sendCommand("btf arena generate sword");
        }
    }
    
    /**
     * Passes cmd to method_45730 on the client player's field_3944, then closes the owning screen
     * so one click fires one command.
     */
    private void sendCommand(String cmd) {
        class_310.method_1551().field_1724.field_3944.method_45730(cmd);
        screen.closeScreen();
    }
}
