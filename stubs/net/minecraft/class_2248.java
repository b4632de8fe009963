// Stand-in for Minecraft's Block (class_2248): a block named by its id, with a default state.
package net.minecraft;

public class class_2248 {
    private final String id;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(String path) { this.id = "minecraft:" + path; }

    public final class_2680 method_9564() { return defaultState; }
    @Override public String toString() { return id; }
}
