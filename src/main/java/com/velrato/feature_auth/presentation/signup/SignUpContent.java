package com.velrato.feature_auth.presentation.signup;

import effects.EffectHandler;

import app.auth.signup.FragmentContentLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdaFactory;

import app.esim.theme.ThemeHost;

/**
 * Sign-up content: it registers the fragment's effect block with EffectHandler, then builds the
 * themed body from this fragment.
 */
public final class SignUpContent implements Function2 {
    public final SignUpFragment fragment;

    public SignUpContent(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) o;
        int num = (Integer) o1;
        Unit unit = Unit.INSTANCE;
        // The second argument is false only when num & 3 is exactly 2. For example, num = 6 gives
        // false and num = 5 gives true.
        if (composer.t(num & 1, (num & 3) != 2)) {
            SignUpFragment fragment = this.fragment;
            boolean changed = composer.F(fragment);
            Object effect = composer.D();
            // Re-create the effect block only when the fragment instance changed
            if (changed || effect == androidx.compose.runtime.a_2.a_3.a) {
                effect = new SignUpFragment$onCreateView$1$1$1(fragment, null);
                composer.u(effect);
            }
            // Unit serves as the key, so it never differs between calls.
            EffectHandler.launchEffect(composer, unit, (Function2) effect);
            ThemeHost.ThemedContent(true, ComposableLambdaFactory.create(-1594050612, new FragmentContentLambda(fragment, 0), composer), composer, 54);
        } else {
            composer.O();
        }
        return unit;
    }
}
