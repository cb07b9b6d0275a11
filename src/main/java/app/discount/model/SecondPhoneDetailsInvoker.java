/*
 * Deferred no-argument callback that hands the captured effect, as a LaunchSubscription, to
 * SecondPhoneDetailsFragment.handleStorePurchaseResult for the captured fragment and returns Unit.
 */
package app.discount.model;

import com.velrato.feature.second_phone.api.ui.phone_details.PhoneDetailsEffect;
import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhoneDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondPhoneDetailsInvoker implements Function0 {
    public final SecondPhoneDetailsFragment $this_with;
    public final PhoneDetailsEffect $callbacks;

    public SecondPhoneDetailsInvoker(SecondPhoneDetailsFragment fragment, PhoneDetailsEffect effect) {
        this.$this_with = fragment;
        this.$callbacks = effect;
    }

    @Override
    public final Object invoke() {
        // The cast requires the effect given at construction to be a LaunchSubscription; any other
        // PhoneDetailsEffect makes invoke throw ClassCastException.
        PhoneDetailsEffect.LaunchSubscription launchSubscription = (PhoneDetailsEffect.LaunchSubscription) this.$callbacks;
        SecondPhoneDetailsFragment.handleStorePurchaseResult(this.$this_with, launchSubscription);
        return Unit.INSTANCE;
    }
}
