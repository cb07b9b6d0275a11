/*
 * Composable body for the forgot-password fragment, called by Compose with a Composer and an
 * integer of changed flags. When the composer decides the group must run, it caches the fragment's
 * effect block in the composition and starts it through LaunchedEffect. It then wraps a
 * ScreenContent lambda in the app theme. Otherwise it skips the whole group.
 */
package com.velrato.feature_auth.presentation.forgot;

import androidx.compose.runtime.EffectsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.composables.ScreenContent;

import app.esim.theme.ThemeHost;

/**
 * Fragment content: it registers the fragment's effect block with EffectsKt, then renders the
 * themed screen body built from the same fragment.
 */
public final class ForgotPasswordContent implements Function2 {
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordContent(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int num = (Integer) o1;
        Unit unit = Unit.INSTANCE;
        // The first argument is false only when the low two bits equal 2. For example, num 2 gives
        // false, while num 0 or 1 gives true, and the composer then chooses whether to run or
        // skip.
        if (composer.shouldExecute((num & 3) != 2, num & 1)) {
            ForgotPasswordFragment fragment = this.fragment;
            boolean changed = composer.changedInstance(fragment);
            // Empty marks a slot that has never been filled, so the first composition also builds
            // the block.
            Object effect = composer.rememberedValue();
            // Re-create the effect block only when the fragment instance changed
            if (changed || effect == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                effect = new ForgotPasswordFragment$onCreateView$1$1$1(fragment, null);
                composer.updateRememberedValue(effect);
            }
            // The constant Unit key means recomposition never restarts the effect. It starts when
            // the content enters the composition and is cancelled when it leaves.
            EffectsKt.LaunchedEffect(unit, (Function2) effect, composer, 0);
            ThemeHost.ThemedContent(true, ComposableLambdaKt.rememberComposableLambda(1644748065, true, new ScreenContent(fragment, 2), composer), composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
