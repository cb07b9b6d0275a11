/*
 * Supplies the composable body of the checkout fragment. When composer.t lets the body run, it
 * takes the checkout view model from the fragment's delegate, keeps two callbacks built from the
 * fragment in the composer, and hands them with R0_2.c to
 * UserCheckoutScreenKt.UserCheckoutContent. Otherwise it calls composer.O.
 */
package com.velrato.feature_user_checkout.presentation;

import I.J_2;
import I.R0_2;

import androidx.compose.runtime.Composer;

import checkout.compose.UserCheckoutScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.model2.UserCheckoutFragmentRefLambda;

public final class UserCheckoutComposeContent implements Function2 {

    public final UserCheckoutFragment fragment;

    public UserCheckoutComposeContent(UserCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int $dirty = (Integer) o2;
        // The second argument is true unless the low two bits of $dirty equal 2; for example,
        // $dirty 2 gives false and 0, while $dirty 1 gives true and 1.
        if (composer.t($dirty & 1, ($dirty & 3) != 2)) {
            J_2 uiController = R0_2.c;

            UserCheckoutViewModel userCheckoutViewModel = (UserCheckoutViewModel) fragment.viewModelDelegate.getValue();
            boolean changed;
            Object obj;

            {
                changed = composer.F(fragment);
                obj = composer.D();
                final Object empty = Composer.Companion.getEmpty();
                // A new callback is built only when composer.F reports the fragment as changed or
                // the value read back equals Composer.Companion.getEmpty(); otherwise the object
                // already read is passed on unchanged.
                if (changed || obj == empty) {
                    obj = new UserCheckoutFragment$ComposeContent$1$1$1(
                            0, fragment,
                            UserCheckoutFragment.class, "prepareForCountriesCode", "prepareForCountriesCode()V", 0
                    );
                    composer.u(obj);
                }

                changed = composer.F(fragment);
                Object fragmentCallback = composer.D();
                if (changed || fragmentCallback == empty) {
                    fragmentCallback = new UserCheckoutFragmentRefLambda(fragment, 5);
                    composer.u(fragmentCallback);
                }
                // Argument order matters here: fragmentCallback goes in second and the
                // prepareForCountriesCode reference held in obj goes in third, even though obj is
                // built first.
                UserCheckoutScreenKt.UserCheckoutContent(
                        userCheckoutViewModel,
                        (Function0) fragmentCallback,
                        (Function0) obj,
                        uiController,
                        composer,
                        3072
                );
            }
        } else composer.O();
        return Unit.INSTANCE;
    }
}
