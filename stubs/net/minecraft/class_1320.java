// Stand-in for Minecraft's EntityAttribute (class_1320): a default value.
package net.minecraft;

public class class_1320 {
    public final double defaultValue;

    public class_1320(double defaultValue) { this.defaultValue = defaultValue; }
}
