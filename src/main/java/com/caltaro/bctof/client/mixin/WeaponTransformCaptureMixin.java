/*
 * Stages the animated item transform for the hand being rendered in WeaponPivotTransform. That
 * hand's slot is cleared before any early return. As a result, a transform from an earlier render
 * never carries over to an entity that is not an IAnimatedPlayer, to an inactive animation, or to
 * an identity transform.
 */
package com.caltaro.bctof.client.mixin;

import com.caltaro.bctof.client.WeaponPivotTransform;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.core.util.Vec3f;
import dev.kosmx.playerAnim.impl.IAnimatedPlayer;
import dev.kosmx.playerAnim.impl.animation.AnimationApplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_989;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Captures playerAnimator's per-hand item-bone transform before each vanilla item render.
 * The captured transform is stored in {@link WeaponPivotTransform} static fields and applied
 * (and consumed) later when Figura dispatches the corresponding {@code LeftItemPivot} /
 * {@code RightItemPivot} pivot.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = class_989.class, priority = 500)
public class WeaponTransformCaptureMixin {

    /**
     * Runs at HEAD, so the slot is updated before the original render body executes.
     */
    @Inject(
            method = "method_4192",
            at = @At("HEAD")
    )
    private void bctof$captureWeaponTransform(class_1309 livingEntity, class_1799 itemStack,
                                              class_811 itemDisplayContext, class_1306 arm,
                                              class_4587 poseStack, class_4597 bufferSource, int light,
                                              CallbackInfo ci) {
        // Any arm other than field_6182 is treated as the right hand.
        boolean isLeft = (arm == class_1306.field_6182);

        if (isLeft) {
            WeaponPivotTransform.clearLeft();
        } else {
            WeaponPivotTransform.clearRight();
        }

        // Leaving here keeps the slot cleared, so nothing is applied to this item.
        if (!(livingEntity instanceof IAnimatedPlayer ap)) return;
        AnimationApplier anim = ap.playerAnimator_getAnimation();
        if (anim == null || !anim.isActive()) return;

        // Bone name per hand; each lookup below passes the identity value (unit scale, zero
        // rotation, zero offset) as its default.
        String key = isLeft ? "leftItem" : "rightItem";
        Vec3f scl = anim.get3DTransform(key, TransformType.SCALE,    new Vec3f(1f, 1f, 1f));
        Vec3f rot = anim.get3DTransform(key, TransformType.ROTATION, Vec3f.ZERO);
        // Position is divided by 16; for example, an offset of 8 becomes 0.5. Rotation and scale
        // are passed on unchanged.
        Vec3f pos = anim.get3DTransform(key, TransformType.POSITION, Vec3f.ZERO).scale(1f / 16f);

        // An exact identity transform would change nothing, so it is not staged and the slot stays
        // cleared.
        if (rot.equals(Vec3f.ZERO) && pos.equals(Vec3f.ZERO)
                && scl.getX() == 1f && scl.getY() == 1f && scl.getZ() == 1f) {
            return;
        }

        if (isLeft) {
            WeaponPivotTransform.setLeft(pos, rot, scl);
        } else {
            WeaponPivotTransform.setRight(pos, rot, scl);
        }
    }
}
