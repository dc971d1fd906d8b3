// Stand-in for Minecraft 1.21: the item display context.
package net.minecraft;

/**
 * No constants, unlike Minecraft's display context, which lists each context.
 */
public enum class_811 {
}
