/*
 * Runs one of three captured actions with no arguments, picked by id: it forwards a duration's day
 * count to a Function1, forwards a captured String to a Function1, or passes a step to an
 * onboarding listener.
 */
package app.quavavo;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements Function0 {

    // Selects which of the captured actions runs on invoke.
    public final int id;
    public final Object receiver;
    public final Object argument;

    public DispatchLambda(int id, Object receiver, Object argument) {
        this.id = id;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // getDays is read from the captured state when invoke runs, not when the lambda is
            // built.
            case 0:
                ((Function1) this.receiver).invoke(((UnlimitedDurationUiState) this.argument).getDays());
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.receiver).invoke((String) this.argument);
                return Unit.INSTANCE;
            // Every id other than 0 and 1 lands here, so the receiver must then be an
            // AdaptiveOnboardingListener.
            default:
                ((AdaptiveOnboardingListener) this.receiver).onStepSelected((AdaptiveOnboardingViewModel.Step) this.argument);
                return Unit.INSTANCE;
        }
    }
}
