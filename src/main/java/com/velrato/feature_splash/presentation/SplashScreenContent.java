/*
 * Renders the splash screen for a SplashFragment. When the composer check passes, it takes the
 * fragment's view model from viewModelLazy, builds or reuses two callbacks bound to the fragment,
 * and hands them with the default scheme to SplashScreen; otherwise the composer's skip call runs.
 * Each callback follows the same read-compare-store sequence, with a new object made only when the
 * fragment check reports a change or the value read equals the empty marker.
 */
package com.velrato.feature_splash.presentation;

import app.lambdas.ActionDispatcher0;

import functions.ActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose3.ColorScheme;
import app.ui.compose3.SizeModifiers;

public final class SplashScreenContent implements Function2 {
    public final SplashFragment $fragment;

    public SplashScreenContent(SplashFragment splashFragment) {
        this.$fragment = splashFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) obj;
        int i = (Integer) obj2;
        // Skips the content when the composer reports nothing to execute.
        if (composer.t(i & 1, (i & 3) != 2)) {
            ColorScheme modifier = SizeModifiers.defaultScheme;
            SplashFragment splashFragment = this.$fragment;
            SplashViewModel viewModel = (SplashViewModel) splashFragment.viewModelLazy.getValue();
            boolean changed = composer.F(splashFragment);
            Object rememberedValue = composer.D();
            androidx.compose.runtime.a_2.a_3.a empty = androidx.compose.runtime.a_2.a_3.a;
            if (changed || rememberedValue == empty) {
                // A one-argument reference to openMarketLink, which takes a String, so the result
                // is used as a Function1 that receives the link.
                SplashFragment$ComposeContent$1$1$1 openMarketLink = new SplashFragment$ComposeContent$1$1$1(1, splashFragment, SplashFragment.class, "openMarketLink", "openMarketLink(Ljava/lang/String;)V", 0);
                composer.u(openMarketLink);
                rememberedValue = openMarketLink;
            }
            Function1 function1 = (Function1) (ActionHandler) rememberedValue;
            boolean changed2 = composer.F(splashFragment);
            Object actionDispatcher = composer.D();
            if (changed2 || actionDispatcher == empty) {
                actionDispatcher = new ActionDispatcher0(splashFragment, 2);
                composer.u(actionDispatcher);
            }
            // The market-link Function1 goes before the dispatcher Function0; the final int is
            // passed through unchanged.
            com.velrato.feature_splash.presentation.ui.SplashScreenKt.SplashScreen(viewModel, function1, (Function0) actionDispatcher, modifier, composer, 3072);
        } else {
            composer.O();
        }
        return Unit.a;
    }
}
