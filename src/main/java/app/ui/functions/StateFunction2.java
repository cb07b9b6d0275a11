/*
 * Captures the onboarding UI state, action callback, modifier and changed bits, and redraws the
 * onboarding content with them when invoked as a composable body.
 */
package app.ui.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.onboarding.OnboardingUiState;

import com.velrato.feature_onboarding.onboarding.ui.OnboardingComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class StateFunction2 implements Function2 {
    public final OnboardingUiState $state;
    public final Function1 $onAction;
    public final d_2 $withApsAndKeys;
    public final int $$changed;

    public StateFunction2(OnboardingUiState onboardingUiState, Function1 function1, d_2 modifier, int i) {
        this.$state = onboardingUiState;
        this.$onAction = function1;
        this.$withApsAndKeys = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored changed bits are ORed with 1 before passing through updateChangedFlags. The
        // second argument from the caller is ignored.
        int iB = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        OnboardingComposablesKt.OnboardingContent(this.$state, this.$onAction, this.$withApsAndKeys, composer, iB);
        return Unit.INSTANCE;
    }
}
