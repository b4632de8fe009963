/*
 * A button subclass that draws its own tile instead of its message text: a background that
 * lightens on hover, a grey border, an item icon centred near the top, and two centred text lines
 * below the button for difficulty and bot type. Presses are handled by the onPress callback given
 * to the parent constructor.
 */
package ir.brinonor.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

@Environment(EnvType.CLIENT)
public class BotSpawnButton extends class_4185 {
    private final class_1799 icon;
    private final String botType, difficulty, diffColor;
    
    public BotSpawnButton(int x, int y, int width, int height, String botType, String difficulty, String diffColor, class_1799 icon, class_4185.class_4241 onPress) {
        // The message is empty because both labels are drawn by hand in method_48579.
        super(x, y, width, height, class_2561.method_43473(), onPress, field_40754);
        this.botType = botType;
        this.difficulty = difficulty;
        this.diffColor = diffColor;
        this.icon = icon;
    }
    
    @Override
    public void method_48579(class_332 gui, int mouseX, int mouseY, float delta) {
        int color = method_49606() ? 0xFF555555 : 0xFF333333;
        gui.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + field_22758, this.method_46427() + field_22759, color);
        gui.method_49601(this.method_46426(), this.method_46427(), field_22758, field_22759, 0xFF888888);
        // Centres a 16-pixel item horizontally; e.g. a width of 60 places it 22 in.
        gui.method_51427(icon, this.method_46426() + (field_22758 - 16) / 2, this.method_46427() + 8);
        // Both labels sit below the bottom edge, 2 and 14 pixels down and outside the clickable
        // area; diffColor is a formatting-code prefix joined to the difficulty text.
        gui.method_27534(class_310.method_1551().field_1772, class_2561.method_43470(diffColor + difficulty), this.method_46426() + field_22758 / 2, this.method_46427() + field_22759 + 2, 0xFFFFFF);
        gui.method_27534(class_310.method_1551().field_1772, class_2561.method_43470(botType), this.method_46426() + field_22758 / 2, this.method_46427() + field_22759 + 14, 0xAAAAAA);
    }
}
