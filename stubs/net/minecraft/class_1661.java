// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main, 4 armour (feet to head) and 1
// off-hand stacks; slots 0-35 are main, 36-39 armour, 40 the off hand.
package net.minecraft;

import java.util.List;

public class class_1661 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    public int field_7545;

    private List<class_1799> listOf(int slot) { return slot < 36 ? field_7547 : slot < 40 ? field_7548 : field_7544; }
    /**
     * Slots above 40 fall to the off hand here, while the game reads them as empty and ignores
     * writes there.
     */
    private int indexOf(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : 0; }

    public void method_5447(int slot, class_1799 stack) { listOf(slot).set(indexOf(slot), stack); }
    public class_1799 method_5438(int slot) { return listOf(slot).get(indexOf(slot)); }
    public int method_5439() { return 41; }

    public void method_5448() {
        field_7547.clear();
        field_7548.clear();
        field_7544.clear();
    }
}
