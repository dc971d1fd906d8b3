package com.caltaro.bctof.client.mixin;

import com.caltaro.bctof.client.WeaponPivotTransform;

import dev.kosmx.playerAnim.core.util.Vec3f;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;
import net.minecraft.class_7833;

import org.figuramc.figura.avatar.Avatar;
import org.figuramc.figura.model.ParentType;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Redirects the {@code Consumer.accept(stack)} call in Figura's Avatar.pivotPartRender
 * and modifies the pose stack to apply weapon transforms by parent type.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = Avatar.class)
public class FiguraPivotWeaponMixin {

    /**
     * @param pivotConsumer the consumer whose {@code accept} call is redirected
     * @param stackObject the argument of {@code Consumer.accept}, a pose stack passed as Object
     * @param parent param 1 of pivotPartRender
     * @param consumer param 2 of pivotPartRender
     */
    @Redirect(
            method = "pivotPartRender(Lorg/figuramc/figura/model/ParentType;Ljava/util/function/Consumer;)Z",
            at = @At(value = "INVOKE", target = "Ljava/util/function/Consumer;accept(Ljava/lang/Object;)V")
    )
    private void bctof$applyWeaponTransform(Consumer<class_4587> pivotConsumer, Object stackObject,
                                            ParentType parent, Consumer<class_4587> consumer) {
        // Taking the transform here clears it, so a second pivot dispatch for the same hand sees
        // null and leaves the stack untouched.
        class_4587 stack = (class_4587) stackObject;
        Vec3f[] transform = null;
        if (parent == ParentType.RightItemPivot) {
            transform = WeaponPivotTransform.takeRight();
        } else if (parent == ParentType.LeftItemPivot) {
            transform = WeaponPivotTransform.takeLeft();
        }
        // With no captured transform the pose stack is passed on unchanged.
        if (transform != null) {
            Vec3f pos = transform[0];
            // Rotation values are passed straight to rotation() without conversion, so the capture
            // must supply radians.
            Vec3f rot = transform[1];      // radians
            Vec3f scl = transform[2];
            stack.method_46416(pos.getX(), pos.getY(), pos.getZ());
            // Rotations are applied in Z, Y, X order; changing the order changes the resulting
            // orientation for combined angles.
            stack.method_22907(class_7833.field_40718.rotation(rot.getZ()));
            stack.method_22907(class_7833.field_40716.rotation(rot.getY()));
            stack.method_22907(class_7833.field_40714.rotation(rot.getX()));
            stack.method_22907(class_7833.field_40718.rotationDegrees(0));
            stack.method_22907(class_7833.field_40716.rotationDegrees(0));
            stack.method_22907(class_7833.field_40714.rotationDegrees(0));
            // Scale follows the offset and rotations, so it neither scales nor skews them.
            stack.method_22905(scl.getX(), scl.getY(), scl.getZ());
            // Fixed shift of -0.75 along X, applied after the rotations so it is in the rotated
            // frame.
            stack.method_46416(-0.75f, 0f, 0f);
        }
        // The original consumer always runs, transformed or not.
        pivotConsumer.accept(stack);
    }
}
