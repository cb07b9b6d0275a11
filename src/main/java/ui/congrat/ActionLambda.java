/*
 * Zero-argument function that sends one fixed event to a one-argument callback and returns Unit.
 * Variant 0 sends the congrat close-click action, and any other variant sends the remove-coupon
 * event.
 */
package ui.congrat;

import com.velrato.core.ui.widgets.congrat.CongratAction;
import com.velrato.feature.second_phone.api.ui.phone_details.PhoneDetailsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function0 {
    public final Function1 callback;
    // Selects which event is sent to the callback.
    public final int variant;

    public ActionLambda(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(CongratAction.OnCloseClick.INSTANCE);
                return Unit.INSTANCE;
            // Every nonzero variant, negative ones included, falls through to the remove-coupon
            // event.
            default:
                this.callback.invoke(PhoneDetailsEvent.OnRemoveCoupon.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
