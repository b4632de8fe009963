// Stand-in for Minecraft's DrawContext (class_332): paints into a BufferedImage with Java2D.
// An item is a 16 x 16 square in a colour of its own; § codes are left out of text.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_332 {
    private final Graphics2D g;

    public class_332(BufferedImage image) {
        this.g = image.createGraphics();
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 9));
    }

    /**
     * A colour whose alpha byte is 0 is drawn fully opaque here, where Minecraft's fill would
     * leave it invisible.
     */
    private static Color color(int argb) { return new Color(argb, (argb >>> 24) != 0); }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        g.setColor(color(color));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        g.setColor(color(color));
        g.drawRect(x, y, width - 1, height - 1);
    }

    public void method_51427(class_1799 item, int x, int y) {
        g.setColor(new Color(item.method_7909().toString().hashCode() | 0xFF404040));
        g.fillRect(x, y, 16, 16);
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        String plain = class_124.method_539(text);
        g.setColor(color(color | 0xFF000000));
        g.drawString(plain, x, y + g.getFontMetrics().getAscent());
        return x + g.getFontMetrics().stringWidth(plain);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        method_25303(textRenderer, text, centerX - g.getFontMetrics().stringWidth(class_124.method_539(text)) / 2, y, color);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_25300(textRenderer, text.getString(), centerX, y, color);
    }
}
