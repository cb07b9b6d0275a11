/*
 * Holds a kind tag, a target and an argument, and on invoke sends them to one of two handlers
 * chosen by the kind.
 */
package app.onboarding.ui;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel;

import io.customer.messaginginapp.state.InAppMessagingState;
import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Kind 0 treats target as an AdaptiveOnboardingListener and argument as a Step, reports
        // the step as selected and returns Unit. Every other kind casts them to the inline in-app
        // message controller and its InAppMessagingState and returns whatever b returns. A target
        // or argument of the wrong type fails with ClassCastException.
        switch (this.kind) {
            case 0: {
                ((AdaptiveOnboardingListener) this.target).onStepSelected((AdaptiveOnboardingViewModel.Step) this.argument);
                return Unit.INSTANCE;
            }
            default: {
                return InlineInAppMessageViewController.b((InlineInAppMessageViewController) this.target, (InAppMessagingState) this.argument);
            }
        }
    }
}
