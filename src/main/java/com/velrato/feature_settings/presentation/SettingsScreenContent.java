/*
 * Renders the settings screen for a SettingsFragment. When the composer check at the top passes,
 * it takes the fragment's view model, builds or reuses five callbacks bound to the fragment, and
 * passes them with the default scheme to SettingsScreen. The five callback blocks share one
 * read-compare-store sequence: each read is cast to the type that same block stores, so the blocks
 * rely on keeping the same order on every pass. When the check fails, the composer's skip call
 * runs and nothing is built.
 */
package com.velrato.feature_settings.presentation;

import callbacks.FragmentCallbackAction;

import com.velrato.feature_settings.presentation.ui.SettingsScreenKt2;

import functions.ActionHandler;

import handlers.FragmentValueAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose3.ColorScheme;
import app.ui.compose3.SizeModifiers;

import navigation.FragmentNavigationAction;

/**
 * Invoked with the composer and an int flag word; the captured fragment is its only state.
 */
public final class SettingsScreenContent implements Function2 {
    public final SettingsFragment fragment;

    public SettingsScreenContent(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) obj;
        int i = (Integer) obj2;
        // Skips the content when the composer reports nothing to execute.
        if (composer.t(i & 1, (i & 3) != 2)) {
            ColorScheme modifier = SizeModifiers.defaultScheme;
            SettingsFragment settingsFragment = this.fragment;
            SettingsViewModel viewModel = settingsFragment.getViewModel();
            boolean changed = composer.F(settingsFragment);
            Object obj3 = composer.D();
            androidx.compose.runtime.a_2.a_3.a empty = androidx.compose.runtime.a_2.a_3.a;
            // Each callback is remembered and recreated only when the fragment changes.
            if (changed || obj3 == empty) {
                // Wraps the fragment's no-argument auth-start method as a callable reference;
                // arity 0 and the "()V" signature match a method that takes nothing and returns
                // nothing.
                SettingsFragment$ComposeContent$1$1$1 settingsFragmentStartBinanceAuth = new SettingsFragment$ComposeContent$1$1$1(0, settingsFragment, SettingsFragment.class, "startBinanceAuth", "startBinanceAuth()V", 0);
                composer.u(settingsFragmentStartBinanceAuth);
                obj3 = settingsFragmentStartBinanceAuth;
            }
            ActionHandler actionHandler = (ActionHandler) obj3;
            changed = composer.F(settingsFragment);
            Object obj4 = composer.D();
            if (changed || obj4 == empty) {
                // The "()Z" signature means this reference returns a boolean; it is still handed
                // on as a Function0.
                SettingsFragment$ComposeContent$1$2$1 settingsFragmentIsCurrentScreen = new SettingsFragment$ComposeContent$1$2$1(0, settingsFragment, SettingsFragment.class, "isCurrentScreen", "isCurrentScreen()Z", 0);
                composer.u(settingsFragmentIsCurrentScreen);
                obj4 = settingsFragmentIsCurrentScreen;
            }
            ActionHandler actionHandler2 = (ActionHandler) obj4;
            changed = composer.F(settingsFragment);
            Object fragmentNavigationAction = composer.D();
            if (changed || fragmentNavigationAction == empty) {
                fragmentNavigationAction = new FragmentNavigationAction(settingsFragment, 2);
                composer.u(fragmentNavigationAction);
            }
            Function1 function1 = (Function1) fragmentNavigationAction;
            changed = composer.F(settingsFragment);
            Object fragmentCallbackAction = composer.D();
            if (changed || fragmentCallbackAction == empty) {
                fragmentCallbackAction = new FragmentCallbackAction(settingsFragment, 2);
                composer.u(fragmentCallbackAction);
            }
            Function0 function0 = (Function0) fragmentCallbackAction;
            changed = composer.F(settingsFragment);
            Object actionHandler3 = composer.D();
            if (changed || actionHandler3 == empty) {
                actionHandler3 = new FragmentValueAction(settingsFragment, 0);
                composer.u(actionHandler3);
            }
            // Argument order matters: the navigation Function1 and callback Function0 come first,
            // then the value handler, then the auth-start and current-screen references, each cast
            // to the functional type SettingsScreen takes; the final int is passed through as is.
            SettingsScreenKt2.SettingsScreen(viewModel, function1, function0, (Function1) actionHandler3, (Function0) actionHandler, (Function0) actionHandler2, modifier, composer, 1572864);
        } else {
            composer.O();
        }
        return Unit.a;
    }
}
