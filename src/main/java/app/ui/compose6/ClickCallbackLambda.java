/*
 * Turns a no-argument click into a single event sent to the captured callback. The event is fixed
 * by kind: proceed for 0, buy for 1, apply coupon for any other value.
 */
package app.ui.compose6;

import com.velrato.feature.second_phone.api.ui.phone_details.PhoneDetailsEvent;
import com.velrato.feature_top_up_balance.presentation.subscriptions.SubscriptionsEvent;
import com.velrato.feature_verification.verification_start.StartVerificationAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickCallbackLambda implements Function0 {
    public final int kind;
    public final Function1 callback;

    @Override
    public final Object invoke() {
        // The callback's return value is discarded and Unit is returned in every case; a null
        // callback throws NullPointerException here.
        switch (kind) {
        case 0: {
            callback.invoke(StartVerificationAction.OnProceedClick.INSTANCE);
            return Unit.INSTANCE;
        }
        case 1: {
            callback.invoke(SubscriptionsEvent.OnBuyClick.INSTANCE);
            return Unit.INSTANCE;
        }
        default: {
            callback.invoke(PhoneDetailsEvent.OnApplyCoupon.INSTANCE);
            return Unit.INSTANCE;
        }
        }
    }

    public ClickCallbackLambda(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
