// Stand-in for Minecraft's Items (class_1802): the items the mod names, under their real ids.
package net.minecraft;

/**
 * These are plain items with no settings or registration, unlike the game's Items, whose fields
 * are registered entries with stack size, durability and components.
 */
public class class_1802 {
    public static final class_1792 field_8162 = new class_1792("air");
    public static final class_1792 field_22022 = new class_1792("netherite_sword");
    public static final class_1792 field_22025 = new class_1792("netherite_axe");
    public static final class_1792 field_22027 = new class_1792("netherite_helmet");
    public static final class_1792 field_22028 = new class_1792("netherite_chestplate");
    public static final class_1792 field_22029 = new class_1792("netherite_leggings");
    public static final class_1792 field_22030 = new class_1792("netherite_boots");
    public static final class_1792 field_8805 = new class_1792("diamond_helmet");
    public static final class_1792 field_8058 = new class_1792("diamond_chestplate");
    public static final class_1792 field_8348 = new class_1792("diamond_leggings");
    public static final class_1792 field_8285 = new class_1792("diamond_boots");
    public static final class_1792 field_8463 = new class_1792("golden_apple");
    public static final class_1792 field_8288 = new class_1792("totem_of_undying");
    public static final class_1792 field_8255 = new class_1792("shield");
    public static final class_1792 field_8833 = new class_1792("elytra");
    public static final class_1792 field_8639 = new class_1792("firework_rocket");
    public static final class_1792 field_8281 = new class_1792("obsidian");
    public static final class_1792 field_8301 = new class_1792("end_crystal");
    public static final class_1792 field_23141 = new class_1792("respawn_anchor");
    public static final class_1792 field_8801 = new class_1792("glowstone");
    public static final class_1792 field_8634 = new class_1792("ender_pearl");
    public static final class_1792 field_8287 = new class_1792("experience_bottle");
    public static final class_1792 field_8399 = new class_1792("crossbow");
    public static final class_1792 field_8107 = new class_1792("arrow");
    public static final class_1792 field_49814 = new class_1792("mace");
    public static final class_1792 field_49098 = new class_1792("wind_charge");
}
