/*
 * Holds at most one pending item transform per hand in static fields, made up of offset, rotation
 * and scale. A capture step calls set or clear and a render step calls take, so each hand's stored
 * transform is used at most once. Single-threaded use is assumed, since the fields are plain
 * statics.
 */
package com.caltaro.bctof.client;

import dev.kosmx.playerAnim.core.util.Vec3f;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class WeaponPivotTransform {
    private WeaponPivotTransform() {}

    private static Vec3f leftPos, leftRot, leftScale;
    private static Vec3f rightPos, rightRot, rightScale;
    /**
     * Only these flags mark a transform as pending; clearing them leaves the old vectors in place
     * but unused.
     */
    private static boolean leftPresent, rightPresent;

    public static void setLeft(Vec3f pos, Vec3f rot, Vec3f scale) {
        leftPos = pos; leftRot = rot; leftScale = scale; leftPresent = true;
    }

    public static void setRight(Vec3f pos, Vec3f rot, Vec3f scale) {
        rightPos = pos; rightRot = rot; rightScale = scale; rightPresent = true;
    }

    public static void clearLeft() { leftPresent = false; }

    public static void clearRight() { rightPresent = false; }

    /**
     * Returns null when nothing is pending; otherwise it returns the three vectors in the order
     * position, rotation, scale and resets the flag.
     */
    public static Vec3f[] takeLeft() {
        if (!leftPresent) return null;
        leftPresent = false;
        return new Vec3f[]{ leftPos, leftRot, leftScale };
    }

    public static Vec3f[] takeRight() {
        if (!rightPresent) return null;
        rightPresent = false;
        return new Vec3f[]{ rightPos, rightRot, rightScale };
    }
}
