/*
 * Client-side initializer entry point; onInitializeClient is empty, so it does nothing at startup.
 */
package com.caltaro.bctof.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class FiguraBetterCombatPALCompatClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
