/*
 * A Function0 that sends one fixed event object to a stored Function1 callback, chosen by
 * caseIndex. The events are CallEvent.HangUpClick, ChangeEsimBadgeAction.OnCloseClick,
 * DisableAutoRenewAction.CancelAction, ZalviMexAction.OnCopySmDpAddressClick, or, for every other
 * index, CheckoutAction.OnPrimaryClick. Each call passes the shared INSTANCE object and returns
 * Unit.
 */
package app.call.layout;

import com.velrato.feature_change_esim_badge.ChangeEsimBadgeAction;
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexAction;
import com.velrato.feature_second_phone_call.calls.presentation.CallEvent;
import com.velrato.feature_user_checkout.presentation.CheckoutAction;
import renewal.DisableAutoRenewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckoutNavigator implements Function0 {
    /**
     * Values 0 to 3 pick specific events. Any other value, including negatives, selects
     * CheckoutAction.OnPrimaryClick.
     */
    public final int caseIndex;
    /**
     * Must accept the event type of the branch picked by caseIndex. It is invoked once per
     * invoke().
     */
    public final Function1 callback;

    public CheckoutNavigator(Function1 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object event;
        switch (this.caseIndex) {
            case 0:
                event = CallEvent.HangUpClick.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            case 1:
                event = ChangeEsimBadgeAction.OnCloseClick.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            case 2:
                event = DisableAutoRenewAction.CancelAction.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            case 3:
                event = ZalviMexAction.OnCopySmDpAddressClick.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            default:
                event = CheckoutAction.OnPrimaryClick.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
        }
    }
}
