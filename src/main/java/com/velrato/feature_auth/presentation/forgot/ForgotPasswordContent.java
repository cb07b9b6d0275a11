package com.velrato.feature_auth.presentation.forgot;

import effects.EffectHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdaFactory;

import app.composables.ScreenContent;

import app.esim.theme.ThemeHost;

/**
 * Fragment content: it registers the fragment's effect block with EffectHandler, then renders the
 * themed screen body built from the same fragment.
 */
public final class ForgotPasswordContent implements Function2 {
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordContent(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) o;
        int num = (Integer) o1;
        Unit unit = Unit.INSTANCE;
        // The second argument is false only when the low two bits of num are exactly 2. For
        // example, num = 2 gives false, while 0, 1 or 3 give true.
        if (composer.t(num & 1, (num & 3) != 2)) {
            ForgotPasswordFragment fragment = this.fragment;
            boolean changed = composer.F(fragment);
            Object effect = composer.D();
            // Re-create the effect block only when the fragment instance changed
            if (changed || effect == androidx.compose.runtime.a_2.a_3.a) {
                effect = new ForgotPasswordFragment$onCreateView$1$1$1(fragment, null);
                composer.u(effect);
            }
            // Unit is the key here, so the key is the same on every call.
            EffectHandler.launchEffect(composer, unit, (Function2) effect);
            ThemeHost.ThemedContent(true, ComposableLambdaFactory.create(1644748065, new ScreenContent(fragment, 2), composer), composer, 54);
        } else {
            composer.O();
        }
        return unit;
    }
}
