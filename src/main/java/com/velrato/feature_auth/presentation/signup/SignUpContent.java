/*
 * Composable body for the sign-up fragment, invoked with a Composer and a changed-flags integer.
 * When it runs, it remembers the fragment's effect block, starts it through a LaunchedEffect keyed
 * on Unit, and renders a FragmentContentLambda for the fragment inside the app theme. Otherwise it
 * calls skipToGroupEnd.
 */
package com.velrato.feature_auth.presentation.signup;

import androidx.compose.runtime.EffectsKt;

import app.auth.signup.FragmentContentLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.esim.theme.ThemeHost;

/**
 * Sign-up content: it registers the fragment's effect block with EffectsKt, then builds the
 * themed body from this fragment.
 */
public final class SignUpContent implements Function2 {
    public final SignUpFragment fragment;

    public SignUpContent(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int num = (Integer) o1;
        Unit unit = Unit.INSTANCE;
        // The first argument is true unless the low two bits equal 2. For example, 2 yields false,
        // while 0 or 3 yields true.
        if (composer.shouldExecute((num & 3) != 2, num & 1)) {
            SignUpFragment fragment = this.fragment;
            boolean changed = composer.changedInstance(fragment);
            // Holds the block from the previous composition, or the empty sentinel the first time.
            Object effect = composer.rememberedValue();
            // Re-create the effect block only when the fragment instance changed
            if (changed || effect == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                effect = new SignUpFragment$onCreateView$1$1$1(fragment, null);
                composer.updateRememberedValue(effect);
            }
            // Unit as the key starts the effect once per entry into the composition, instead of on
            // every recomposition.
            EffectsKt.LaunchedEffect(unit, (Function2) effect, composer, 0);
            ThemeHost.ThemedContent(true, ComposableLambdaKt.rememberComposableLambda(-1594050612, true, new FragmentContentLambda(fragment, 0), composer), composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
