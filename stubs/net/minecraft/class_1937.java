// Stand-in for Minecraft's World (class_1937): blocks in a map over a flat world (stone below
// y 64, air from y 64 up), entities in a list, game rules and the server. An explosion prints
// and is recorded; it breaks and hurts nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public final class_5819 field_9229 = class_5819.method_43047();
    public final boolean field_9236;
    public final List<class_1927> explosions = new ArrayList<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_1928 gameRules = new class_1928();
    private final class_8109 damageSources = new class_8109();
    private final MinecraftServer server;

    protected class_1937(MinecraftServer server, boolean isClient) {
        this.server = server;
        this.field_9236 = isClient;
    }

    /**
     * Always returns true here, whereas Minecraft's setBlockState returns false when the position
     * is out of height range or the state does not change.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos.method_10062(), state);
        return true;
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        if (state != null) return state;
        return (pos.method_10264() < 64 ? class_2246.field_10340 : class_2246.field_10124).method_9564();
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    /**
     * Keeps an entity only if its position lies inside the box, and keeps spectators too;
     * Minecraft's method takes entities whose bounding box meets the box and leaves spectators
     * out.
     */
    public <T extends class_1297> List<T> method_18467(Class<T> entityClass, class_238 box) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities)
            if (entityClass.isInstance(e) && !e.method_31481() && box.contains(e.method_19538())) found.add(entityClass.cast(e));
        return found;
    }

    /** One game tick: ticks each entity, then drops the removed ones. */
    public void tick() {
        for (class_1297 e : new ArrayList<>(entities)) if (!e.method_31481()) e.method_5773();
        entities.removeIf(class_1297::method_31481);
    }

    public List<class_1297> entities() { return entities; }
    public class_5455 method_30349() { return class_5455.INSTANCE; }
    public MinecraftServer method_8503() { return server; }
    public class_1928 method_8450() { return gameRules; }
    public class_8109 method_48963() { return damageSources; }

    public void method_8421(class_1297 entity, byte status) {
    }

    public class_1927 method_8537(class_1297 entity, double x, double y, double z, float power, boolean createFire,
                                  class_1937.class_7867 explosionSourceType) {
        class_1927 explosion = new class_1927(x, y, z, power, createFire);
        explosions.add(explosion);
        System.out.printf("[world] explosion of power %.1f at (%.1f, %.1f, %.1f)%n", power, x, y, z);
        return explosion;
    }

    public enum class_7867 {
        field_40889
    }
}
