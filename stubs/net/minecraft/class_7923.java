// Stand-in for Minecraft's Registries (class_7923): the entity type registry with the vanilla
// types the mod and the stand-in game use.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>();

    static {
        class_2378.method_10230(field_41177, id("player"), class_1299.field_6097);
        class_2378.method_10230(field_41177, id("arrow"), class_1299.field_6122);
        class_2378.method_10230(field_41177, id("wind_charge"), class_1299.field_47243);
        class_2378.method_10230(field_41177, id("end_crystal"), class_1299.field_6110);
        class_2378.method_10230(field_41177, id("ender_pearl"), class_1299.field_6082);
    }

    private static class_2960 id(String path) { return class_2960.method_60655("minecraft", path); }
}
