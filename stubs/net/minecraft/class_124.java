// Stand-in for Minecraft's Formatting (class_124): strips the § formatting codes from a string.
package net.minecraft;

public class class_124 {
    public static String method_539(String text) { return text.replaceAll("§.", ""); }
}
