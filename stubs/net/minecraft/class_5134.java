// Stand-in for Minecraft's EntityAttributes (class_5134): the attributes the mod names.
package net.minecraft;

public class class_5134 {
    private static final class_5321<class_2378<class_1320>> ATTRIBUTE =
        class_5321.method_29180(class_2960.method_60655("minecraft", "attribute"));

    public static final class_6880<class_1320> field_23716 = of("generic.max_health", 20.0);
    public static final class_6880<class_1320> field_23717 = of("generic.follow_range", 32.0);
    public static final class_6880<class_1320> field_23718 = of("generic.knockback_resistance", 0.0);
    public static final class_6880<class_1320> field_23719 = of("generic.movement_speed", 0.7);
    public static final class_6880<class_1320> field_23721 = of("generic.attack_damage", 2.0);

    /**
     * Makes the entry straight from a key, with no registration and no min or max bounds, unlike
     * Minecraft, which registers clamped attributes.
     */
    private static class_6880<class_1320> of(String path, double defaultValue) {
        return new class_6880.class_6883<>(class_5321.method_29179(ATTRIBUTE, class_2960.method_60655("minecraft", path)),
            new class_1320(defaultValue));
    }
}
