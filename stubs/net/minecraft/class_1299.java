// Stand-in for Minecraft's EntityType (class_1299): a factory, a spawn group and dimensions.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>(null, class_1311.field_17715, class_4048.method_18385(0.6f, 1.8f), 32);
    public static final class_1299<class_1667> field_6122 = new class_1299<>(class_1667::new, class_1311.field_17715, class_4048.method_18385(0.5f, 0.5f), 4);
    public static final class_1299<class_8956> field_47243 = new class_1299<>(class_8956::new, class_1311.field_17715, class_4048.method_18385(0.3125f, 0.3125f), 4);
    public static final class_1299<class_1511> field_6110 = new class_1299<>(class_1511::new, class_1311.field_17715, class_4048.method_18385(2.0f, 2.0f), 16);
    public static final class_1299<class_1684> field_6082 = new class_1299<>(class_1684::new, class_1311.field_17715, class_4048.method_18385(0.25f, 0.25f), 4);

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;
    private final int trackRange;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions, int trackRange) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
        this.trackRange = trackRange;
    }

    /**
     * Calls the factory directly, so the player type, whose factory is null, throws a
     * NullPointerException; Minecraft's create returns null then.
     */
    public T method_5883(class_1937 world) { return factory.create(this, world); }
    public class_4048 method_18386() { return dimensions; }

    @Override public String toString() { return String.valueOf(class_7923.field_41177.method_10221(this)); }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
