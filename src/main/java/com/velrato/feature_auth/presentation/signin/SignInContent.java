/*
 * Composable body for the sign-in fragment, invoked with a Composer and a changed-flags integer.
 * On a run it keeps the fragment's effect block in a remembered slot, launches it once through a
 * LaunchedEffect keyed on Unit, then renders a ComposeLambda built from the fragment inside the
 * app theme. When nothing needs running, it skips the group.
 */
package com.velrato.feature_auth.presentation.signin;

import app.cache.ComposeLambda;

import androidx.compose.runtime.EffectsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.esim.theme.ThemeHost;

/**
 * Sign-in content: it registers the fragment's effect block with EffectsKt, then builds the
 * themed body from this fragment.
 */
public final class SignInContent implements Function2 {
    public final SignInFragment fragment;

    public SignInContent(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int num = (Integer) o1;
        Unit unit = Unit.INSTANCE;
        // With num 2 the low bits signal no change, so the first argument is false and the
        // composer may skip. Num 0 or 1 forces the first argument true.
        if (composer.shouldExecute((num & 3) != 2, num & 1)) {
            SignInFragment fragment = this.fragment;
            boolean changed = composer.changedInstance(fragment);
            // Reading the slot before the check lets an unchanged fragment reuse the same block
            // object across recompositions.
            Object effect = composer.rememberedValue();
            // Re-create the effect block only when the fragment instance changed
            if (changed || effect == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                effect = new SignInFragment$onCreateView$1$1$1(fragment, null);
                composer.updateRememberedValue(effect);
            }
            // The key never changes, so later recompositions leave the running effect in place.
            EffectsKt.LaunchedEffect(unit, (Function2) effect, composer, 0);
            ThemeHost.ThemedContent(true, ComposableLambdaKt.rememberComposableLambda(-1975630526, true, new ComposeLambda(fragment, 2), composer), composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
