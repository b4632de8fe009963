// Stand-in for Minecraft's KeyBinding (class_304): counts the presses of its key.
package net.minecraft;

public class class_304 {
    private final String translationKey, category;
    private final int code;
    private int timesPressed;

    /**
     * Registers nothing here, whereas Minecraft's constructor records the binding in its static
     * key maps.
     */
    public class_304(String translationKey, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public String method_1431() { return translationKey; }
    public String method_1423() { return category; }
    public int code() { return code; }
    public void press() { timesPressed++; }
    public void reset() { timesPressed = 0; }
}
