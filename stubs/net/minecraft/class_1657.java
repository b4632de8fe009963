// Stand-in for Minecraft's PlayerEntity (class_1657): equipment lives in the inventory; a dead
// player stays in the world.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1796 itemCooldownManager = new class_1796();

    protected class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    public class_1661 method_31548() { return inventory; }
    public class_1796 method_7357() { return itemCooldownManager; }

    private int slotOf(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> inventory.field_7545;
            case field_6171 -> 40;
            case field_6166 -> 36;
            case field_6172 -> 37;
            case field_6174 -> 38;
            case field_6169 -> 39;
            case field_48824 -> -1;
        };
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slotOf(slot) >= 0) inventory.method_5447(slotOf(slot), stack);
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return slotOf(slot) >= 0 ? inventory.method_5438(slotOf(slot)) : class_1799.field_8037;
    }

    /**
     * Empty here, whereas the game's player death drops the inventory, resets velocity and counts
     * the death in stats.
     */
    @Override
    public void method_6078(class_1282 damageSource) {
    }
}
