// Stand-in for Minecraft's ProjectileEntity (class_1676): an owner; it flies by its velocity
// and is gone once it enters a block.
package net.minecraft;

import java.util.concurrent.ThreadLocalRandom;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 entity) { this.owner = entity; }

    public void method_7485(double x, double y, double z, float power, float uncertainty) {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        class_243 dir = new class_243(x, y, z).method_1029();
        method_18800((dir.field_1352 + random.nextGaussian() * 0.0075 * uncertainty) * power,
            (dir.field_1351 + random.nextGaussian() * 0.0075 * uncertainty) * power,
            (dir.field_1350 + random.nextGaussian() * 0.0075 * uncertainty) * power);
    }

    @Override
    public void method_5773() {
        field_6012++;
        class_243 pos = method_19538(), v = method_18798();
        method_5814(pos.field_1352 + v.field_1352, pos.field_1351 + v.field_1351, pos.field_1350 + v.field_1350);
        // Only the block at the new position is checked: no entity is hit and no gravity or drag
        // applies, unlike Minecraft's projectiles.
        if (!method_37908().method_8320(method_24515()).method_26215()) method_31472();
    }
}
