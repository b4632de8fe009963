// Stand-in for Minecraft's Enchantment (class_1887): only used as a type; entries are named by key.
package net.minecraft;

public final class class_1887 {
}
