// Stand-in for Minecraft's MinecraftClient (class_310): the client player, the open screen and
// the GUI size (640 x 360).
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public final class_327 field_1772 = new class_327();
    public class_746 field_1724;
    public class_437 field_1755;
    public final int guiWidth = 640, guiHeight = 360;

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) screen.method_25423(this, guiWidth, guiHeight);
    }
}
