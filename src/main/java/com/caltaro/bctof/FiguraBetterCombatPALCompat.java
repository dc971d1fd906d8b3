/*
 * Supplies the shared mod id and a helper that builds a class_2960 in that namespace.
 */
package com.caltaro.bctof;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

public class FiguraBetterCombatPALCompat implements ModInitializer {
    public static final String MOD_ID = "figura-bettercombatpal-compat";

    @Override
    public void onInitialize() {
    }

    /**
     * Combines MOD_ID as the namespace with the given path, so callers supply only the path.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
