// Stand-in for Minecraft's EndCrystalEntity (class_1511): it hangs where it is put; damaged, it
// is removed and explodes where it stood.
package net.minecraft;

public class class_1511 extends class_1297 {
    private boolean showBottom = true;

    public class_1511(class_1299<? extends class_1511> type, class_1937 world) {
        super(type, world);
    }

    public class_1511(class_1937 world, double x, double y, double z) {
        this(class_1299.field_6110, world);
        method_5814(x, y, z);
    }

    public void method_6839(boolean showBottom) { this.showBottom = showBottom; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_31481()) return false;
        method_31472();
        method_37908().method_8537(source.method_5529(), method_23317(), method_23318(), method_23321(), 6.0f, false,
            class_1937.class_7867.field_40889);
        return true;
    }

    @Override
    public void method_5773() { field_6012++; }
}
