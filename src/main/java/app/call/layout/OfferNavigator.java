/*
 * Sends one event to the stored callback per invoke(), picked by caseIndex. It sends
 * CallEvent.CancelClick for 0, CongratAction.OnThanksClick for 1,
 * AvailableNumbersOfferAction.OnSearchTextChange for 2, and PhoneDetailsEvent.OnApplyCoupon for
 * any other value. Case 2 constructs a new object, while every other case passes a shared
 * INSTANCE.
 */
package app.call.layout;

import com.velrato.core.ui.widgets.congrat.CongratAction;
import com.velrato.feature.second_phone.api.ui.phone_details.PhoneDetailsEvent;
import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferAction;
import com.velrato.feature_second_phone_call.calls.presentation.CallEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OfferNavigator implements Function0 {
    public final int caseIndex;
    public final Function1 callback;

    public OfferNavigator(Function1 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object event;
        switch (this.caseIndex) {
            case 0:
                event = CallEvent.CancelClick.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            case 1:
                event = CongratAction.OnThanksClick.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            case 2:
                // Built with no arguments on every call, so two invocations never pass the same
                // reference.
                event = new AvailableNumbersOfferAction.OnSearchTextChange();
                this.callback.invoke(event);
                return Unit.INSTANCE;
            default:
                event = PhoneDetailsEvent.OnApplyCoupon.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
        }
    }
}
