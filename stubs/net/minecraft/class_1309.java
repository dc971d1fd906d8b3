// Stand-in for Minecraft 1.21: LivingEntity.
package net.minecraft;

/**
 * Concrete with a no-argument constructor, unlike Minecraft's abstract LivingEntity.
 */
public class class_1309 {
}
