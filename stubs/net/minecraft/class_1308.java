// Stand-in for Minecraft's MobEntity (class_1308): target, goals, navigation and look control.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private final class_1333 lookControl = new class_1333(this);
    private final Map<class_1304, Float> dropChances = new EnumMap<>(class_1304.class);
    private class_1309 target;
    private boolean canPickUpLoot = true;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        // Runs method_5959 for every world; Minecraft's MobEntity runs initGoals only when the
        // world is non-null and not a client world.
        method_5959();
    }

    protected void method_5959() {
    }

    public class_1408 method_5942() { return navigation; }
    public class_1333 method_5988() { return lookControl; }
    public void method_5980(class_1309 target) { this.target = target; }
    public class_1309 method_5968() { return target; }
    public void method_5952(boolean canPickUpLoot) { this.canPickUpLoot = canPickUpLoot; }
    public void method_5946(class_1304 slot, float dropChance) { dropChances.put(slot, dropChance); }
    protected boolean method_5972() { return true; }

    @Override
    public void method_6007() {
        super.method_6007();
        navigation.tick();
    }
}
