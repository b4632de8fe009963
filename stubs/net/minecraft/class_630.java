// Stand-in for Minecraft's ModelPart (class_630): the layer it was baked from.
package net.minecraft;

public class class_630 {
    public final class_5601 layer;

    public class_630(class_5601 layer) { this.layer = layer; }
}
