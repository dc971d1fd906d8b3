/*
 * Plays a held-item render and then Figura item-pivot dispatches through the stub host to test
 * both mixins. The capture step reads the rendered arm's item bone into that hand's slot, and a
 * matching pivot dispatch applies it once.
 */
package com.caltaro.bctof.client.mixin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caltaro.bctof.client.WeaponPivotTransform;
import dev.kosmx.playerAnim.core.util.Vec3f;
import example.Host;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_4587;
import org.figuramc.figura.model.ParentType;
import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WeaponTransformMixinsTest {
    static final class_1306 LEFT = class_1306.field_6182, RIGHT = class_1306.field_6183;

    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    @Test
    void capturesTheItemBoneOfTheRenderedArmAndClearsTheSlotOtherwise() throws Exception {
        // Position comes back divided by 16, so 16,32,0 becomes 1,2,0, while rotation and scale
        // pass through unchanged.
        Host.renderHeldItem(Host.player("right", "16,32,0", "0.3,0.5,0.7", "2,2,2"), RIGHT);
        assertNull(WeaponPivotTransform.takeLeft());
        assertArrayEquals(new Vec3f[]{new Vec3f(1, 2, 0), new Vec3f(0.3f, 0.5f, 0.7f), new Vec3f(2, 2, 2)},
                WeaponPivotTransform.takeRight());

        Host.renderHeldItem(Host.player("left", "0,0,0", "0,1,0"), LEFT);
        assertNull(WeaponPivotTransform.takeRight());
        assertArrayEquals(new Vec3f[]{Vec3f.ZERO, new Vec3f(0, 1, 0), new Vec3f(1, 1, 1)},
                WeaponPivotTransform.takeLeft());

        // Each case first fills the right slot, then renders an entity with no animation, an
        // identity transform or no animator, and each of these must leave the slot empty.
        for (class_1309 entity : List.of(Host.player("right"), Host.player("right", "0,0,0", "0,0,0", "1,1,1"),
                new class_1309())) {
            Host.renderHeldItem(Host.player("right", "16,0,0"), RIGHT);
            Host.renderHeldItem(entity, RIGHT);
            assertNull(WeaponPivotTransform.takeRight());
        }
    }

    @Test
    void appliesTheCapturedTransformOnceAtTheMatchingPivot() throws Exception {
        List<Matrix4f> poses = new ArrayList<>();
        Consumer<class_4587> itemRender = stack -> poses.add(stack.pose);
        Host.renderHeldItem(Host.player("right", "16,32,0", "0.3,0.5,0.7", "1,2,3"), RIGHT);
        Host.pivotPartRender(ParentType.LeftItemPivot, itemRender);
        Host.pivotPartRender(ParentType.RightItemPivot, itemRender);
        Host.pivotPartRender(ParentType.RightItemPivot, itemRender);

        // JOML applies each call on the right, so a vertex is shifted -0.75 on x, scaled, rotated
        // about X, then Y, then Z, and then moved by the captured position.
        Matrix4f expected = new Matrix4f().translate(1, 2, 0)
                .rotateZ(0.7f).rotateY(0.5f).rotateX(0.3f).scale(1, 2, 3).translate(-0.75f, 0, 0);
        // The left pivot gets identity, the first right dispatch gets the transform, and the
        // repeat gets identity because the capture is used up.
        assertEquals(3, poses.size());
        assertEquals(new Matrix4f(), poses.get(0));
        assertTrue(expected.equals(poses.get(1), 1e-5f));
        assertEquals(new Matrix4f(), poses.get(2));
    }
}
