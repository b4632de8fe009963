/*
 * Draws three kit buttons in a row, with two wide buttons stacked below them, and a click sends
 * the matching "btf kit" command and closes BrinoNorScreen. render and mouseClicked repeat the
 * same coordinates, so a layout change must be made in both. mouseClicked tests the two wide
 * buttons even after a kit branch has matched. The vertical ranges never overlap, so a single
 * click still fires at most one command.
 */
package ir.brinonor.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class KitTab {
    private final BrinoNorScreen screen;
    private final int screenWidth, screenHeight;
    
    public KitTab(BrinoNorScreen screen, int w, int h) {
        this.screen = screen;
        this.screenWidth = w;
        this.screenHeight = h;
    }
    
    public void render(class_332 gui, int mouseX, int mouseY) {
        int btnW = 100, btnH = 45, spacing = 8;
        // Three 100-wide buttons and two 8 gaps make 316, so startX is half width minus 158; e.g.
        // width 480 gives 82, with buttons at 82, 190 and 298.
        int startX = screenWidth / 2 - (btnW * 3 + spacing * 2) / 2;
        int y = 80;
        
        // Sword Kit
        boolean hSword = mouseX >= startX && mouseX <= startX + btnW && mouseY >= y && mouseY <= y + btnH;
        gui.method_25294(startX, y, startX + btnW, y + btnH, hSword ? 0xFF444422 : 0xFF333322);
        gui.method_49601(startX, y, btnW, btnH, 0xFFFFAA44);
        gui.method_51427(new class_1799(class_1802.field_22022), startX + 10, y + 10);
        gui.method_25303(class_310.method_1551().field_1772, "§e§lSword", startX + 35, y + 10, 0xFFFFFF);
        gui.method_25303(class_310.method_1551().field_1772, "§7Kit", startX + 35, y + 25, 0xAAAAAA);
        
        // Crystal Kit
        int cx = startX + btnW + spacing;
        boolean hCrystal = mouseX >= cx && mouseX <= cx + btnW && mouseY >= y && mouseY <= y + btnH;
        gui.method_25294(cx, y, cx + btnW, y + btnH, hCrystal ? 0xFF442244 : 0xFF332233);
        gui.method_49601(cx, y, btnW, btnH, 0xFFFF44FF);
        gui.method_51427(new class_1799(class_1802.field_8301), cx + 10, y + 10);
        gui.method_25303(class_310.method_1551().field_1772, "§d§lCrystal", cx + 35, y + 10, 0xFFFFFF);
        gui.method_25303(class_310.method_1551().field_1772, "§7Kit", cx + 35, y + 25, 0xAAAAAA);
        
        // Mace Kit
        int mx = startX + (btnW + spacing) * 2;
        boolean hMace = mouseX >= mx && mouseX <= mx + btnW && mouseY >= y && mouseY <= y + btnH;
        gui.method_25294(mx, y, mx + btnW, y + btnH, hMace ? 0xFF442222 : 0xFF332222);
        gui.method_49601(mx, y, btnW, btnH, 0xFFFF4444);
        gui.method_51427(new class_1799(class_1802.field_49814), mx + 10, y + 10);
        gui.method_25303(class_310.method_1551().field_1772, "§c§lMace", mx + 35, y + 10, 0xFFFFFF);
        gui.method_25303(class_310.method_1551().field_1772, "§7Kit", mx + 35, y + 25, 0xAAAAAA);
        
        // Clear Inventory
        int clearY = y + btnH + 25;
        int clearW = 150, clearH = 30;
        int clearX = screenWidth / 2 - clearW / 2;
        
        boolean hClear = mouseX >= clearX && mouseX <= clearX + clearW && mouseY >= clearY && mouseY <= clearY + clearH;
        int clearColor = hClear ? 0xFF553333 : 0xFF442222;
        gui.method_25294(clearX, clearY, clearX + clearW, clearY + clearH, clearColor);
        gui.method_49601(clearX, clearY, clearW, clearH, 0xFFFF4444);
        gui.method_25300(class_310.method_1551().field_1772, "§c§lClear Inventory", clearX + clearW / 2, clearY + 8, 0xFFFFFF);
        
        // Reset (Kill)
        int resetY = clearY + clearH + 8;
        boolean hReset = mouseX >= clearX && mouseX <= clearX + clearW && mouseY >= resetY && mouseY <= resetY + clearH;
        int resetColor = hReset ? 0xFF553333 : 0xFF442222;
        
        gui.method_25294(clearX, resetY, clearX + clearW, resetY + clearH, resetColor);
        gui.method_49601(clearX, resetY, clearW, clearH, 0xFFFF8844);
        gui.method_25300(class_310.method_1551().field_1772, "§c§lReset (Kill)", clearX + clearW / 2, resetY + 8, 0xFFFFFF);
    }
    
    public void mouseClicked(double mouseX, double mouseY, int button) {
        int btnW = 100, btnH = 45, spacing = 8;
        int startX = screenWidth / 2 - (btnW * 3 + spacing * 2) / 2;
        int y = 80;
        
        // Edges are inclusive as in render, and the button argument is ignored, so any mouse
        // button counts.
        if (mouseX >= startX && mouseX <= startX + btnW && mouseY >= y && mouseY <= y + btnH) {
            sendCommand("btf kit sword");
        } else if (mouseX >= startX + btnW + spacing && mouseX <= startX + btnW * 2 + spacing && mouseY >= y && mouseY <= y + btnH) {
            sendCommand("btf kit crystal");
        } else if (mouseX >= startX + (btnW + spacing) * 2 && mouseX <= startX + (btnW + spacing) * 2 + btnW && mouseY >= y && mouseY <= y + btnH) {
            sendCommand("btf kit mace");
        }
        
        // Clear Inventory
        int clearY = y + btnH + 25;
        int clearW = 150, clearH = 30;
        int clearX = screenWidth / 2 - clearW / 2;
        
        // Checked separately from the kit chain above; its range of 150 to 180 cannot overlap the
        // kit row's 80 to 125.
        if (mouseX >= clearX && mouseX <= clearX + clearW && mouseY >= clearY && mouseY <= clearY + clearH) {
            sendCommand("btf kit clear");
        }
        
        // Reset
        int resetY = clearY + clearH + 8;
        // Reset's 188 to 218 range lies below Clear's, so at most one of the two wide buttons
        // matches.
        if (mouseX >= clearX && mouseX <= clearX + clearW && mouseY >= resetY && mouseY <= resetY + clearH) {
            sendCommand("btf kit reset");
        }
    }
    
    /**
     * Passes cmd to method_45730 on the client player's field_3944, then closes the owning screen.
     */
    private void sendCommand(String cmd) {
        class_310.method_1551().field_1724.field_3944.method_45730(cmd);
        screen.closeScreen();
    }
}
