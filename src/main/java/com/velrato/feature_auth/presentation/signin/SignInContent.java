package com.velrato.feature_auth.presentation.signin;

import app.cache.ComposeLambda;

import effects.EffectHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdaFactory;

import app.esim.theme.ThemeHost;

/**
 * Sign-in content: it registers the fragment's effect block with EffectHandler, then builds the
 * themed body from this fragment.
 */
public final class SignInContent implements Function2 {
    public final SignInFragment fragment;

    public SignInContent(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) o;
        int num = (Integer) o1;
        Unit unit = Unit.INSTANCE;
        // False second argument only when num & 3 equals 2. For example, num = 2 gives false and
        // num = 3 gives true.
        if (composer.t(num & 1, (num & 3) != 2)) {
            SignInFragment fragment = this.fragment;
            boolean changed = composer.F(fragment);
            Object effect = composer.D();
            // Re-create the effect block only when the fragment instance changed
            if (changed || effect == androidx.compose.runtime.a_2.a_3.a) {
                effect = new SignInFragment$onCreateView$1$1$1(fragment, null);
                composer.u(effect);
            }
            // The key passed is always Unit, identical across calls.
            EffectHandler.launchEffect(composer, unit, (Function2) effect);
            ThemeHost.ThemedContent(true, ComposableLambdaFactory.create(-1975630526, new ComposeLambda(fragment, 2), composer), composer, 54);
        } else {
            composer.O();
        }
        return unit;
    }
}
