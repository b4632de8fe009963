/*
 * The client screen that hosts three tabs. It adds three header buttons that set currentTab to 0,
 * 1 or 2, then forwards rendering and mouse clicks to the selected tab object. The tabs are built
 * in method_25426 with the width and height at that moment, so their layouts follow that size.
 * Each tab calls closeScreen after sending a command.
 */
package ir.brinonor.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class BrinoNorScreen extends class_437 {
    /**
     * 0 is Arena, 1 Bot and 2 Kit; the screen opens on Arena, and any other value would render and
     * route nothing.
     */
    private int currentTab = 0;
    private ArenaTab arenaTab;
    private BotSpawnTab botTab;
    private KitTab kitTab;
    
    public BrinoNorScreen() {
        super(class_2561.method_43470("BrinoNor"));
    }
    
    @Override
    protected void method_25426() {
        // The header row is 3 * 75 + 2 * 3 = 231 wide, so it starts at half width minus 115 and
        // each next button is 78 further right.
        int tabWidth = 75, tabHeight = 20, tabY = 30, spacing = 3;
        
        this.method_37063(class_4185.method_46430(class_2561.method_43470("§6⚔ Arena"), btn -> currentTab = 0)
            .method_46433(field_22789 / 2 - (tabWidth * 3 + spacing * 2) / 2, tabY).method_46437(tabWidth, tabHeight).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("§c☠ Bot"), btn -> currentTab = 1)
            .method_46433(field_22789 / 2 - (tabWidth * 3 + spacing * 2) / 2 + tabWidth + spacing, tabY).method_46437(tabWidth, tabHeight).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("§e⚔ Kit"), btn -> currentTab = 2)
            .method_46433(field_22789 / 2 - (tabWidth * 3 + spacing * 2) / 2 + (tabWidth + spacing) * 2, tabY).method_46437(tabWidth, tabHeight).method_46431());
        
        // The tabs capture field_22789 and field_22790 as they are when this method runs, and use
        // that size for both drawing and hit tests.
        arenaTab = new ArenaTab(this, field_22789, field_22790);
        botTab = new BotSpawnTab(this, field_22789, field_22790);
        kitTab = new KitTab(this, field_22789, field_22790);
    }
    
    @Override
    public void method_25394(class_332 gui, int mouseX, int mouseY, float delta) {
        // The super call draws the header buttons first, so tab content is painted over them.
        super.method_25394(gui, mouseX, mouseY, delta);
        
        gui.method_27534(field_22793, class_2561.method_43470("§6§lBrinoNor"), field_22789 / 2, 10, 0xFFFFFF);
        
        switch (currentTab) {
            case 0 -> arenaTab.render(gui, mouseX, mouseY);
            case 1 -> botTab.render(gui, mouseX, mouseY);
            case 2 -> kitTab.render(gui, mouseX, mouseY);
        }
    }
    
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        switch (currentTab) {
            case 0 -> arenaTab.mouseClicked(mouseX, mouseY, button);
            case 1 -> botTab.mouseClicked(mouseX, mouseY, button);
            case 2 -> kitTab.mouseClicked(mouseX, mouseY, button);
        }
        // The active tab sees the click first; the super call then lets the header buttons react,
        // and its result is what gets returned.
        return super.method_25402(mouseX, mouseY, button);
    }
    
    @Override
    public boolean method_25421() {
        return false;
    }
    
    public void closeScreen() {
        this.method_25419();
    }
}
