// Stand-in for Minecraft's StructurePlacementData (class_3492).
package net.minecraft;

public class class_3492 {
}
