// Stand-in for Minecraft's LookControl (class_1333): turns the mob's yaw and pitch to an entity.
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;

    public class_1333(class_1308 mob) { this.mob = mob; }

    public void method_35111(class_1297 entity) {
        double dx = entity.method_23317() - mob.method_23317();
        double dy = entity.method_23320() - mob.method_23320();
        double dz = entity.method_23321() - mob.method_23321();
        mob.yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f;
        mob.pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
    }
}
