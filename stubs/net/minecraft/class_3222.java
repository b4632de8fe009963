// Stand-in for Minecraft's ServerPlayerEntity (class_3222): chat lines print and are kept.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 {
    public final List<String> messages = new ArrayList<>();

    public class_3222(class_3218 world) {
        super(world);
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); }

    public void method_43496(class_2561 message) {
        messages.add(message.getString());
        System.out.println("[chat] " + class_124.method_539(message.getString()));
    }
}
