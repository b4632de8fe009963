// Stand-in for Minecraft's Enchantments (class_1893): the enchantment keys under their real ids.
package net.minecraft;

public class class_1893 {
    public static final class_5321<class_1887> field_9111 = of("protection");
    public static final class_5321<class_1887> field_9107 = of("blast_protection");
    public static final class_5321<class_1887> field_9129 = of("feather_falling");
    public static final class_5321<class_1887> field_9128 = of("depth_strider");
    public static final class_5321<class_1887> field_9118 = of("sharpness");
    public static final class_5321<class_1887> field_9121 = of("knockback");
    public static final class_5321<class_1887> field_9124 = of("fire_aspect");
    public static final class_5321<class_1887> field_9115 = of("sweeping_edge");
    public static final class_5321<class_1887> field_9131 = of("efficiency");
    public static final class_5321<class_1887> field_9119 = of("unbreaking");
    public static final class_5321<class_1887> field_9101 = of("mending");
    public static final class_5321<class_1887> field_9108 = of("multishot");
    public static final class_5321<class_1887> field_9098 = of("quick_charge");
    public static final class_5321<class_1887> field_50157 = of("density");
    public static final class_5321<class_1887> field_50158 = of("breach");
    public static final class_5321<class_1887> field_50159 = of("wind_burst");

    private static class_5321<class_1887> of(String path) {
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("minecraft", path));
    }
}
