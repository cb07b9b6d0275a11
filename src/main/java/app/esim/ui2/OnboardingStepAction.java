/*
 * Defers one of two callbacks until invoked: kind 0 passes the item of a ChatItemActions to a
 * Function1, and any other kind reports a selected onboarding step to an
 * AdaptiveOnboardingListener.
 */
package app.esim.ui2;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnboardingStepAction implements Function0 {
    public final Object argument;
    public final Object target;
    public final int kind;

    public OnboardingStepAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // target and argument must have the types the kind expects, or the casts throw
        // ClassCastException; both branches return Unit.
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(((ChatItemActions) this.argument).item);
                return Unit.INSTANCE;
            default:
                ((AdaptiveOnboardingListener) this.target).onStepSelected((AdaptiveOnboardingViewModel.Step) this.argument);
                return Unit.INSTANCE;
        }
    }
}
