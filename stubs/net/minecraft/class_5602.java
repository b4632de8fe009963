// Stand-in for Minecraft's EntityModelLayers (class_5602): the player layers.
package net.minecraft;

/**
 * Only three player layers, unlike Minecraft's full set.
 */
public class class_5602 {
    public static final class_5601 field_27577 = of("main");
    public static final class_5601 field_27579 = of("inner_armor");
    public static final class_5601 field_27580 = of("outer_armor");

    private static class_5601 of(String name) { return new class_5601(class_2960.method_60655("minecraft", "player"), name); }
}
