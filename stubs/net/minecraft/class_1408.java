// Stand-in for Minecraft's EntityNavigation (class_1408): no pathfinding; each tick the mob steps
// straight towards the point it was sent to (an entity's position when it was asked) by speed x
// its movement-speed attribute.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_243 goal;
    private double speed;

    public class_1408(class_1308 mob) { this.mob = mob; }

    public boolean method_6335(class_1297 entity, double speed) {
        return method_6337(entity.method_23317(), entity.method_23318(), entity.method_23321(), speed);
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.goal = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    public void method_6340() { goal = null; }

    void tick() {
        if (goal == null) return;
        double dx = goal.field_1352 - mob.method_23317(), dz = goal.field_1350 - mob.method_23321();
        double dist = Math.sqrt(dx * dx + dz * dz);
        double step = Math.min(dist, speed * mob.method_45325(class_5134.field_23719));
        if (dist > 0) mob.method_5814(mob.method_23317() + dx / dist * step, mob.method_23318(), mob.method_23321() + dz / dist * step);
        if (step >= dist) goal = null;
    }
}
