// Stand-in for Minecraft's BakedModelManager (class_1092); only passed along.
package net.minecraft;

public class class_1092 {
}
