// Stand-in for Minecraft's RespawnAnchorBlock (class_4969): its charges property.
package net.minecraft;

public class class_4969 extends class_2248 {
    public static final class_2758 field_23153 = new class_2758("charges", 0, 4);

    public class_4969(String path) { super(path); }
}
