// Stand-in for playerAnimator.
package dev.kosmx.playerAnim.api;

public enum TransformType {
    POSITION, ROTATION, SCALE
}
