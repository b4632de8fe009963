// Stand-in for Minecraft's HeldItemRenderer (class_759); only passed along.
package net.minecraft;

public class class_759 {
}
