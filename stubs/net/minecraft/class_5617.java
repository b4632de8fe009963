// Stand-in for Minecraft's EntityRendererFactory (class_5617) and its Context.
package net.minecraft;

public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5617.class_5618 ctx);

    class class_5618 {
        /**
         * Bakes nothing, unlike Minecraft: the part only records its layer.
         */
        public class_630 method_32167(class_5601 layer) { return new class_630(layer); }
        public class_1092 method_48481() { return new class_1092(); }
        public class_759 method_43338() { return new class_759(); }
        public class_5599 method_32170() { return new class_5599(); }
    }
}
