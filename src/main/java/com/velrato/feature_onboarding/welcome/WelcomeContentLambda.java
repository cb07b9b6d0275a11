/*
 * Supplies the composable content of the welcome fragment. Each run reads the fragment's
 * ScreenViewModel and keeps a function reference to the fragment's openUrl across recompositions.
 * It then calls WelcomeScreen with both and the fill value from SizeModifiers. When the composer
 * allows skipping, the group is skipped.
 */
package com.velrato.feature_onboarding.welcome;

import androidx.compose.runtime.Composer;

import com.velrato.feature_onboarding.welcome.ui.WelcomeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose3.ColorScheme;
import app.ui.compose3.SizeModifiers;

import kotlin.reflect.KFunction;

import app.ui.state.ScreenViewModel;

public final class WelcomeContentLambda implements Function2 {
    public final WelcomeFragment fragment;

    public WelcomeContentLambda(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Same skip rule as the plan settings content: low two bits equal to 2 with bit 0 clear
        // let the composer skip the body.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            ColorScheme colorScheme = SizeModifiers.fill;
            WelcomeFragment welcomeFragment = this.fragment;
            ScreenViewModel screenViewModel = (ScreenViewModel) welcomeFragment.viewModel.getValue();
            // Keyed on the fragment instance, so a new fragment gets a fresh reference bound to
            // itself rather than to the old one.
            boolean changed = composer.changedInstance(welcomeFragment);
            Object remembered = composer.rememberedValue();
            // Create the function reference once and keep it across recompositions
            if (changed || remembered == Composer.Companion.a) {
                // Arity 1 matches openUrl taking one String.
                WelcomeFragment$ComposeContent$1$1$1 openUrlReference = new WelcomeFragment$ComposeContent$1$1$1(1, welcomeFragment, WelcomeFragment.class, "openUrl", "openUrl(Ljava/lang/String;)V", 0);
                composer.updateRememberedValue(openUrlReference);
                remembered = openUrlReference;
            }
            WelcomeScreenKt.WelcomeScreen(screenViewModel, (Function1) (KFunction) remembered, colorScheme, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
