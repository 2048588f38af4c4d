// Stands in for Minecraft's BedBlock.
package net.minecraft;

public class class_2244 extends class_2248 {
}
