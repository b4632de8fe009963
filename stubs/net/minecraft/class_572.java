// Stand-in for Minecraft's BipedEntityModel (class_572): its root part and visible flag.
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    public final class_630 root;
    public boolean visible = true;

    public class_572(class_630 root) { this.root = root; }

    public void method_2805(boolean visible) { this.visible = visible; }
}
