// Stand-in for Minecraft's Explosion (class_1927): where it was and how strong.
package net.minecraft;

public record class_1927(double x, double y, double z, float power, boolean createFire) {
}
