/*
 * Starts the mod as the loader would, then checks which mixin class declares each handler and how
 * mod identifiers are formed.
 */
package com.caltaro.bctof;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.caltaro.bctof.client.mixin.FiguraPivotWeaponMixin;
import com.caltaro.bctof.client.mixin.WeaponTransformCaptureMixin;
import example.Host;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;

class LoadingTest {
    @Test
    void runsTheEntrypointsAndFindsBothMixinsOfTheConfig() throws Exception {
        Host.start();
        // handlers is keyed by annotation, so each lookup names the class that holds that single
        // handler.
        assertEquals(WeaponTransformCaptureMixin.class, Host.handlers.get(Inject.class).getDeclaringClass());
        assertEquals(FiguraPivotWeaponMixin.class, Host.handlers.get(Redirect.class).getDeclaringClass());
        assertEquals("figura-bettercombatpal-compat:x", FiguraBetterCombatPALCompat.id("x").toString());
    }
}
