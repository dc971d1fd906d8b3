// Stand-in for Minecraft 1.21: HeldItemFeatureRenderer.
package net.minecraft;

public class class_989 {
}
