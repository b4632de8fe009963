// Stand-in for Minecraft's Blocks (class_2246): the blocks the mod and the flat world use.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10340 = new class_2248("stone");
    public static final class_2248 field_10056 = new class_2248("stone_bricks");
    public static final class_2248 field_10201 = new class_2248("diamond_block");
    public static final class_2248 field_10540 = new class_2248("obsidian");
    public static final class_2248 field_23152 = new class_4969("respawn_anchor");
}
