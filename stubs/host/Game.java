// The stand-in game: it does the host's part and no more. It reads fabric.mod.json from the
// classpath, starts every main entrypoint, then every client one, fires
// CommandRegistrationCallback with the server's dispatcher, makes a flat world with one player
// standing at (0.5, 64, 0.5), the client around them, and a renderer for each registered entity
// type. Then it plays the lines it reads from standard input (see README).
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_634;
import net.minecraft.class_7157;
import net.minecraft.class_746;
import net.minecraft.class_897;
import net.minecraft.class_922;
import net.minecraft.server.MinecraftServer;

public class Game {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final class_3218 world;
    public final class_3222 player;
    public final class_310 client;
    public final Map<class_1299<?>, class_897<?>> renderers = new LinkedHashMap<>();
    /** The player's operator level: the host of a single-player world with cheats on has 4. */
    public int permissionLevel = 4;
    private int mouseX = -1, mouseY = -1;

    public Game() {
        Event.clearAllListeners();
        KeyBindingHelper.registered().forEach(class_304::reset);
        JsonObject entrypoints = readModJson().getAsJsonObject("entrypoints");
        for (Object main : instances(entrypoints, "main")) ((ModInitializer) main).onInitialize();
        for (Object client : instances(entrypoints, "client")) ((ClientModInitializer) client).onInitializeClient();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { }, class_2170.class_5364.field_25421);

        world = new class_3218(new MinecraftServer() { });
        player = new class_3222(world);
        player.method_5814(0.5, 64, 0.5);
        world.method_8649(player);
        client = new class_310();
        client.field_1724 = new class_746(world, new class_634(this::command));
        client.field_1724.method_5814(0.5, 64, 0.5);
        EntityRendererRegistry.factories().forEach((type, factory) -> renderers.put(type, factory.create(new class_5617.class_5618())));
    }

    private static JsonObject readModJson() {
        try (var in = Game.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) throw new IllegalStateException("fabric.mod.json is not on the classpath");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Object> instances(JsonObject entrypoints, String kind) {
        List<Object> found = new ArrayList<>();
        if (entrypoints == null || !entrypoints.has(kind)) return found;
        for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
            try {
                // Only a plain class name with a no-argument constructor works here, while Fabric
                // Loader's default adapter also takes the Class::member form.
                found.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot start entrypoint " + name, e);
            }
        }
        return found;
    }

    /** The player runs a chat command (without the slash); an error shows in the player's chat. */
    public void command(String command) {
        try {
            dispatcher.execute(command, new class_2168(player, permissionLevel));
        } catch (CommandSyntaxException e) {
            player.method_43496(net.minecraft.class_2561.method_43470("§c" + e.getMessage()));
        }
    }

    /** The suggestions for the last word of a partial command (without the slash). */
    public List<String> complete(String partial) {
        return dispatcher.getCompletionSuggestions(partial, new class_2168(player, permissionLevel)).join().getList();
    }

    /** Presses a key, then one client tick runs. */
    public void key(int code) {
        for (class_304 binding : KeyBindingHelper.registered()) if (binding.code() == code) binding.press();
        clientTick();
    }

    public void click(int x, int y) {
        mouseX = x;
        mouseY = y;
        if (client.field_1755 != null) client.field_1755.method_25402(x, y, 0);
    }

    public BufferedImage screenshot() {
        BufferedImage image = new BufferedImage(client.guiWidth, client.guiHeight, BufferedImage.TYPE_INT_RGB);
        class_332 context = new class_332(image);
        context.method_25294(0, 0, client.guiWidth, client.guiHeight, 0xFF5A7D3A);
        if (client.field_1755 != null) client.field_1755.method_25394(context, mouseX, mouseY, 0f);
        return image;
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            world.tick();
            clientTick();
        }
    }

    private void clientTick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client); }

    public void goTo(double x, double y, double z) {
        player.method_5814(x, y, z);
        if (client.field_1724 != null) client.field_1724.method_5814(x, y, z);
    }

    /** Draws an entity with its renderer and gives the texture it picked, or null. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String render(class_1297 entity) {
        class_897 renderer = renderers.get(entity.method_5864());
        if (renderer == null) return null;
        renderer.method_3936(entity, 0f, 1f, new class_4587(), null, 0xF000F0);
        return renderer instanceof class_922<?, ?> living && living.lastTexture != null
            ? living.lastTexture + (living.lastTextureLoaded ? "" : " (missing)") : null;
    }

    public String show() {
        StringBuilder s = new StringBuilder();
        s.append("player at ").append(player.method_19538()).append(" health ").append(player.method_6032()).append('\n');
        for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
            class_1799 stack = player.method_31548().method_5438(slot);
            if (!stack.method_7960()) s.append("  slot ").append(slot).append(": ").append(stack).append('\n');
        }
        for (class_1297 e : world.entities()) {
            if (e == player) continue;
            s.append(e.method_5864()).append(" at ").append(e.method_19538());
            if (e.method_5797() != null) s.append(" \"").append(class_124.method_539(e.method_5797().getString())).append('"');
            if (e instanceof class_1309 living) {
                s.append(" health ").append(living.method_6032())
                    .append(" main ").append(living.method_6118(class_1304.field_6173))
                    .append(" off ").append(living.method_6118(class_1304.field_6171).method_7909())
                    .append(" chest ").append(living.method_6118(class_1304.field_6174).method_7909());
            }
            String texture = render(e);
            if (texture != null) s.append(" texture ").append(texture);
            s.append('\n');
        }
        return s.toString();
    }

    /** Plays one input line. */
    public void handle(String line) throws IOException {
        String trimmed = line.trim();
        String[] w = trimmed.split("\\s+");
        if (trimmed.isEmpty()) return;
        if (trimmed.startsWith("/")) command(trimmed.substring(1));
        else if (w[0].equals("complete")) System.out.println(complete(line.substring(line.indexOf("complete") + 9).replaceFirst("^/", "")));
        else if (w[0].equals("key")) key(Integer.parseInt(w[1]));
        else if (w[0].equals("click")) click(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
        else if (w[0].equals("screenshot")) ImageIO.write(screenshot(), "png", new File(w[1]));
        else if (w[0].equals("tick")) tick(Integer.parseInt(w[1]));
        else if (w[0].equals("goto")) goTo(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
        else if (w[0].equals("show")) System.out.print(show());
        else if (w[0].equals("op")) permissionLevel = Integer.parseInt(w[1]);
        else System.out.println("Unknown input: " + trimmed);
    }

    public static void main(String[] args) throws IOException {
        Game game = new Game();
        System.out.println("Game started: /command, complete, key, click, screenshot, tick, goto, show, op");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                game.handle(line);
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
    }
}
