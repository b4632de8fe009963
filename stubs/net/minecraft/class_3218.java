// Stand-in for Minecraft's ServerWorld (class_3218).
package net.minecraft;

import java.util.ArrayList;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    public class_3218(MinecraftServer server) {
        super(server, false);
    }

    /**
     * Iterates a copied list, unlike Minecraft's live entity lookup.
     */
    public Iterable<class_1297> method_27909() { return new ArrayList<>(entities); }
}
