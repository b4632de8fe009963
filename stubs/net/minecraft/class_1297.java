// Stand-in for Minecraft's Entity (class_1297): position, velocity, age, flags and a custom name.
// A tick moves it by its velocity, pulls it down by 0.08 while off the ground and stands it on
// the first non-air block under it; the ground stops a slide.
package net.minecraft;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private boolean onGround, removed, sprinting, customNameVisible;
    private class_2561 customName;
    private int flags;
    public float yaw, pitch;
    public boolean field_5976;
    public boolean field_6007;
    public int field_6008;
    public int field_6012;
    public float field_6017;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public class_5455 method_56673() { return world.method_30349(); }
    public class_8109 method_48923() { return world.method_48963(); }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    /**
     * A tick here moves every entity by its velocity, applies 0.08 of gravity in the air and
     * zeroes horizontal speed on landing; Minecraft's Entity.tick moves nothing itself, and its
     * subclasses move with block collision and air drag.
     */
    public void method_5773() {
        field_6012++;
        x += velocity.field_1352;
        y += velocity.field_1351;
        z += velocity.field_1350;
        double ground = groundBelow();
        if (y <= ground) {
            y = ground;
            velocity = new class_243(0, Math.max(0, velocity.field_1351), 0);
            onGround = true;
        } else {
            onGround = false;
            velocity = velocity.method_1031(0, -0.08, 0);
        }
    }

    /** The top of the first non-air block at or under the entity's feet. */
    private double groundBelow() {
        // Ground is the top of the first non-air block among the 64 from the feet down; Minecraft
        // instead collides the bounding box with block shapes.
        int bx = (int) Math.floor(x), bz = (int) Math.floor(z), by = (int) Math.floor(y);
        for (int i = 0; i < 64; i++, by--)
            if (!world.method_8320(new class_2338(bx, by, bz)).method_26215()) return by + 1;
        return Double.NEGATIVE_INFINITY;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_23320() { return y + type.method_18386().height() * 0.85; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public boolean method_24828() { return onGround; }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float method_5739(class_1297 entity) { return (float) Math.sqrt(method_5649(entity.x, entity.y, entity.z)); }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public void method_5665(class_2561 name) { this.customName = name; }
    public class_2561 method_5797() { return customName; }
    public void method_5880(boolean visible) { this.customNameVisible = visible; }
    public boolean method_5807() { return customNameVisible; }

    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }
    public boolean method_5624() { return sprinting; }
    public void method_5729(int index, boolean value) { flags = value ? flags | 1 << index : flags & ~(1 << index); }

    public void method_5768() { method_31472(); }
    public void method_31472() { removed = true; }
    public boolean method_31481() { return removed; }
    public boolean method_5805() { return !removed; }
}
