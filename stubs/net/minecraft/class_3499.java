// Stand-in for Minecraft's StructureTemplate (class_3499): an empty template (no NBT is read).
package net.minecraft;

public class class_3499 {
    public void method_15183(class_7871<class_2248> blockLookup, class_2487 nbt) {
    }

    public class_2382 method_15160() { return new class_2382(0, 0, 0); }

    public boolean method_15172(class_5425 world, class_2338 pos, class_2338 pivot, class_3492 placementData,
                                class_5819 random, int flags) {
        return false;
    }
}
