// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): a chat command goes to the
// server, which runs it for the player.
package net.minecraft;

import java.util.function.Consumer;

public class class_634 {
    private final Consumer<String> server;

    public class_634(Consumer<String> server) { this.server = server; }

    public void method_45730(String command) { server.accept(command); }
}
