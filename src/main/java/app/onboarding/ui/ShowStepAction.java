/*
 * Click callback that asks the onboarding listener to change to the step captured at creation.
 */
package app.onboarding.ui;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowStepAction implements Function0 {
    public final AdaptiveOnboardingListener listener;
    public final AdaptiveOnboardingViewModel.Step step;

    public ShowStepAction(AdaptiveOnboardingListener listener, AdaptiveOnboardingViewModel.Step step) {
        this.listener = listener;
        this.step = step;
    }

    @Override
    public Object invoke() {
        // The step is fixed when the callback is built, so every click reports that same step.
        this.listener.onStepChanged(this.step);
        return Unit.INSTANCE;
    }
}
