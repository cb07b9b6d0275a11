/*
 * Restart lambda that re-invokes the fragment's ComposeContent with the state, actions and
 * listener captured at construction, plus the composer it receives.
 */
package app.onboarding2;

import app.runtime.ChangedFlags;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingFragment;
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingScreenLambda implements Function2 {
    public final AdaptiveOnboardingFragment fragment;
    /**
     * Captured at construction; a restart through this lambda redraws with this value, not a newer
     * state.
     */
    public final AdaptiveOnboardingViewModel.OnboardingState viewModelState;
    public final OnboardingActions actions;
    public final AdaptiveOnboardingListener listener;

    public OnboardingScreenLambda(AdaptiveOnboardingFragment fragment, AdaptiveOnboardingViewModel.OnboardingState viewModelState, OnboardingActions actions, AdaptiveOnboardingListener listener, int arity) {
        this.fragment = fragment;
        this.viewModelState = viewModelState;
        this.actions = actions;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The second argument must be a non-null Integer, or the cast and unboxing just before
        // throw. Its value is not passed on; the flags come from ChangedFlags.updateChangedFlags(1).
        int flags = ChangedFlags.updateChangedFlags(1);
        // The flags go last, after the composer, matching the order of ComposeContent's
        // parameters.
        this.fragment.ComposeContent(this.viewModelState, this.actions, this.listener, (Composer) composerArg, flags);
        return Unit.INSTANCE;
    }
}
