/*
 * Turns a mode number into a no-argument click handler that sends one fixed event object to the
 * stored callback and returns Unit.
 */
package app.ui.functions;

import app.ui.onboarding.OnboardingEvent;

import com.velrato.feature.second_phone.internal.ui.settings.SecondPhoneSettingsActions;
import com.velrato.feature_settings.presentation.SettingsEvent;
import com.velrato.feature_support.presentation.SupportEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModeFunction0 implements Function0 {
    public final int $mode;
    public final Function1 $onAction;

    public ModeFunction0(Function1 function1, int i) {
        this.$mode = i;
        this.$onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Modes 0, 1 and 2 send the onboarding-next, edit-name and rate-us events. Every other
        // mode, negatives included, sends the contact-support event.
        switch (this.$mode) {
            case 0:
                this.$onAction.invoke(OnboardingEvent.OnNextClick.Instance);
                return Unit.INSTANCE;
            case 1:
                this.$onAction.invoke(SecondPhoneSettingsActions.OnEditNameClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.$onAction.invoke(SettingsEvent.OnRateUsClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.$onAction.invoke(SupportEvent.OnContactSupportClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
