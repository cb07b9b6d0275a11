/*
 * Binds a listener to one Step so that the resulting no-argument action reports that step as
 * selected each time it runs, then returns Unit.
 */
package app.onboarding.ui;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StepSelectAction implements Function0 {
    public final AdaptiveOnboardingListener actions;
    public final AdaptiveOnboardingViewModel.Step step;

    public StepSelectAction(AdaptiveOnboardingListener adaptiveOnboardingListener, AdaptiveOnboardingViewModel.Step step) {
        this.actions = adaptiveOnboardingListener;
        this.step = step;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unlike kind 0 of DispatchAction, this needs no cast, because both values are typed when
        // they are captured.
        this.actions.onStepSelected(this.step);
        return Unit.INSTANCE;
    }
}
