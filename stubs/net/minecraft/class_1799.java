// Stand-in for Minecraft 1.21: ItemStack.
package net.minecraft;

public class class_1799 {
}
