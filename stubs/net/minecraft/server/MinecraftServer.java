// Stand-in for Minecraft's MinecraftServer: its resource manager looks an id ns:path up as the
// classpath file data/ns/path.
package net.minecraft.server;

import java.net.URL;
import java.util.Optional;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

public abstract class MinecraftServer {
    private final class_3300 resourceManager = id -> {
        URL url = MinecraftServer.class.getClassLoader().getResource("data/" + id.method_12836() + "/" + id.method_12832());
        return url == null ? Optional.empty() : Optional.of(new class_3298(url));
    };

    public class_3300 method_34864() { return resourceManager; }
}
