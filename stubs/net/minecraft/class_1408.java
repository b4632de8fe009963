// Stand-in for Minecraft's EntityNavigation (class_1408): no pathfinding; each tick the mob steps
// straight towards its goal entity or point by speed x its movement-speed attribute.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_1297 goalEntity;
    private class_243 goalPos;
    private double speed;

    public class_1408(class_1308 mob) { this.mob = mob; }

    public boolean method_6335(class_1297 entity, double speed) {
        this.goalEntity = entity;
        this.goalPos = null;
        this.speed = speed;
        return true;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.goalEntity = null;
        this.goalPos = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    public void method_6340() {
        goalEntity = null;
        goalPos = null;
    }

    public boolean method_6357() { return goalEntity == null && goalPos == null; }

    void tick() {
        class_243 goal = goalEntity != null ? goalEntity.method_19538() : goalPos;
        if (goal == null) return;
        double dx = goal.field_1352 - mob.method_23317(), dz = goal.field_1350 - mob.method_23321();
        double dist = Math.sqrt(dx * dx + dz * dz);
        double step = Math.min(dist, speed * mob.method_45325(class_5134.field_23719));
        if (dist > 0) mob.method_5814(mob.method_23317() + dx / dist * step, mob.method_23318(), mob.method_23321() + dz / dist * step);
        if (goalPos != null && step >= dist) goalPos = null;
    }
}
