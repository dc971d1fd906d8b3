// Stand-in for Minecraft 1.21: MatrixStack, on one pose matrix.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    public final Matrix4f pose = new Matrix4f();

    /**
     * Scales only the pose, unlike Minecraft, which also updates the normal matrix.
     */
    public void method_22905(float x, float y, float z) {
        pose.scale(x, y, z);
    }

    public void method_46416(float x, float y, float z) {
        pose.translate(x, y, z);
    }

    public void method_22907(Quaternionf rotation) {
        pose.rotate(rotation);
    }
}
