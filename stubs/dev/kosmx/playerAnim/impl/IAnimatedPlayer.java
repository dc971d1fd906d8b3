// Stand-in for playerAnimator.
package dev.kosmx.playerAnim.impl;

import dev.kosmx.playerAnim.impl.animation.AnimationApplier;

public interface IAnimatedPlayer {
    AnimationApplier playerAnimator_getAnimation();
}
