// Stand-in for Minecraft 1.21: VertexConsumerProvider.
package net.minecraft;

public interface class_4597 {
}
