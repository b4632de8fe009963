// Stand-in for Minecraft's ButtonWidget (class_4185) with its PressAction, Builder and
// NarrationSupplier: a click runs the press action.
package net.minecraft;

import java.util.function.Supplier;

public class class_4185 extends class_339 {
    protected static final class_4185.class_7841 field_40754 = Supplier::get;

    private final class_4185.class_4241 onPress;

    /**
     * Drops the narration supplier in this stub; Minecraft's button keeps it to build its
     * narration text.
     */
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress,
                         class_4185.class_7841 narrationSupplier) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_4185.class_7840 method_46430(class_2561 message, class_4185.class_4241 onPress) {
        return new class_4185.class_7840(message, onPress);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426(), y = method_46427();
        context.method_25294(x, y, x + field_22758, y + field_22759, method_49606() ? 0xFF6A6A6A : 0xFF4A4A4A);
        context.method_49601(x, y, field_22758, field_22759, 0xFF000000);
        context.method_27534(class_310.method_1551().field_1772, message, x + field_22758 / 2, y + (field_22759 - 8) / 2, 0xFFFFFF);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) { onPress.onPress(this); }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_7841 {
        class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4185.class_4241 onPress;
        private int x, y, width = 150, height = 20;

        class_7840(class_2561 message, class_4185.class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_4185.class_7840 method_46433(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public class_4185.class_7840 method_46437(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, onPress, field_40754); }
    }
}
