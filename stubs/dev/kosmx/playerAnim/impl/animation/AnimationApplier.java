// Stand-in for playerAnimator.
package dev.kosmx.playerAnim.impl.animation;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.core.util.Vec3f;

import java.util.HashMap;
import java.util.Map;

public class AnimationApplier {
    private final Map<String, Vec3f> played = new HashMap<>();

    public void play(String bone, TransformType type, Vec3f value) {
        played.put(bone + type, value);
    }

    public boolean isActive() {
        return !played.isEmpty();
    }

    public Vec3f get3DTransform(String bone, TransformType type, Vec3f fallback) {
        return played.getOrDefault(bone + type, fallback);
    }
}
