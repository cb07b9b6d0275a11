/*
 * Renders the support screen for a SupportFragment. When the composer check passes, it takes the
 * fragment's view model from viewModelLazy, builds or reuses a single link-opening callback bound
 * to the fragment, and passes both with the default scheme to SupportScreen; otherwise the
 * composer's skip call runs.
 */
package com.velrato.feature_support.presentation;

import functions.ActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose3.ColorScheme;
import app.ui.compose3.SizeModifiers;

public final class SupportScreenContent implements Function2 {
    public final SupportFragment $fragment;

    public SupportScreenContent(SupportFragment supportFragment) {
        this.$fragment = supportFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) obj;
        int i = (Integer) obj2;
        // Skips the content when the composer reports nothing to execute.
        if (composer.t(i & 1, (i & 3) != 2)) {
            ColorScheme modifier = SizeModifiers.defaultScheme;
            SupportFragment supportFragment = this.$fragment;
            SupportViewModel supportViewModel = (SupportViewModel) supportFragment.viewModelLazy.getValue();
            boolean changed = composer.F(supportFragment);
            Object fragmentOpenLink = composer.D();
            // A new reference is built only when the fragment check reports a change or the value
            // read is the empty marker; otherwise the value read is reused as is.
            if (changed || fragmentOpenLink == androidx.compose.runtime.a_2.a_3.a) {
                // Arity 1 matches openLink taking one String, which is why the result is cast to
                // Function1.
                SupportFragment$ComposeContent$1$1$1 openLink = new SupportFragment$ComposeContent$1$1$1(1, supportFragment, SupportFragment.class, "openLink", "openLink(Ljava/lang/String;)V", 0);
                composer.u(openLink);
                fragmentOpenLink = openLink;
            }
            Function1 function1 = (Function1) (ActionHandler) fragmentOpenLink;
            com.velrato.feature_support.presentation.ui.SupportScreenKt.SupportScreen(supportViewModel, function1, modifier, composer, 384);
        } else {
            composer.O();
        }
        return Unit.a;
    }
}
