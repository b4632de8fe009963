// Stand-in for Minecraft's Item (class_1792): an item named by its id.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final class_2960 id;

    public class_1792(String path) { this.id = class_2960.method_60655("minecraft", path); }

    @Override public class_1792 method_8389() { return this; }
    @Override public String toString() { return id.toString(); }
}
