/*
 * Turns a no-argument click into a screen event. invoke sends one fixed singleton action or event,
 * chosen by kind, to the wrapped Function1 and always returns Unit. A single class serves screens
 * such as notifications, onboarding, calls, verification, blocked numbers and subscriptions.
 */
package app.esim.ui;

import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsAction;
import com.velrato.feature_notifications.presentation.NotificationsAction;
import com.velrato.feature_second_phone_call.calls.presentation.CallEvent;
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.BlockedNumbersAction;
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseAction;
import com.velrato.feature_verification.verification_start.StartVerificationAction;

import app.onboarding.OnboardingEvent;
import app.ui.state.ScreenEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationLambda implements Function0 {
    public final int kind;
    public final Function1 callback;

    /**
     * kind is fixed at construction, so each instance always emits the same event.
     */
    public NavigationLambda(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 6 each map to one event below; for example kind 3 sends
        // CallEvent.KeypadClick.
        switch (kind) {
            case 0:
                callback.invoke(NotificationsAction.OnRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(OnboardingEvent.ContinueClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(ScreenEvent.OnGetStartedClick.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                callback.invoke(CallEvent.KeypadClick.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                callback.invoke(StartVerificationAction.OnConfirmClick.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                callback.invoke(BlockedNumbersAction.BackClick.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                callback.invoke(UnauthorizedPurchaseAction.OnContactSupportClick.INSTANCE);
                return Unit.INSTANCE;
            // Any other kind, including 7 or a negative value, sends
            // ManageSubscriptionsAction.OnBackClick.
            default:
                callback.invoke(ManageSubscriptionsAction.OnBackClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
