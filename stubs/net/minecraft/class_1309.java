// Stand-in for Minecraft's LivingEntity (class_1309): health, attributes from its type's
// defaults, equipment, hand swing (cleared the tick after), active hand and shield blocking.
// After a hit it takes no other for 10 ticks (timeUntilRegen counts down from 20).
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    private class_1268 activeHand;
    private int swingTicks;
    public boolean field_6252;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.attributes = class_5132.forType(type).createInstances();
        this.health = method_6063();
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.get(attribute); }

    public double method_45325(class_6880<class_1320> attribute) {
        class_1324 instance = attributes.get(attribute);
        return instance != null ? instance.method_6194() : attribute.value().defaultValue;
    }

    public float method_6063() { return (float) method_45325(class_5134.field_23716); }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    public void method_6025(float amount) { if (health > 0) method_6033(health + amount); }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // While field_6008 is above 10 every hit is refused; Minecraft instead applies the part of
        // a stronger hit above the last one, and lowers damage for armour and shield blocking,
        // which this code skips.
        if (!method_5805() || field_6008 > 10) return false;
        field_6008 = 20;
        method_6033(health - amount);
        if (health <= 0) method_6078(source);
        return true;
    }

    public void method_6078(class_1282 damageSource) { method_31472(); }

    @Override
    public void method_5768() {
        field_6008 = 0;
        method_5643(method_48923().method_48830(), Float.MAX_VALUE);
    }
    @Override public boolean method_5805() { return super.method_5805() && health > 0; }

    public void method_6104(class_1268 hand) {
        field_6252 = true;
        swingTicks = 1;
    }

    public void method_6019(class_1268 hand) { activeHand = hand; }
    public void method_6021() { activeHand = null; }
    public boolean method_6039() { return activeHand != null && method_5998(activeHand).method_31574(class_1802.field_8255); }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public boolean method_6121(class_1297 target) {
        return target.method_5643(method_48923().method_48812(this), (float) method_45325(class_5134.field_23721));
    }

    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6008 > 0) field_6008--;
        if (swingTicks > 0) swingTicks--;
        else field_6252 = false;
        method_6007();
    }

    public void method_6007() {
    }
}
