// Stand-in for Minecraft's TextRenderer (class_327); DrawContext draws the text.
package net.minecraft;

public class class_327 {
}
