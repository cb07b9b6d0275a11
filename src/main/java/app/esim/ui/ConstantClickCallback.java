/*
 * Adapts a one-argument event handler into a no-argument callback that sends one fixed event
 * object, chosen by kind, on each call. The events are, in order, notifications back, subscription
 * toggle, available-banner click, close supported countries, clear number search, and allow
 * contacts access. The handler's result is ignored and Unit is returned, so the callback fits
 * places that expect a Function0.
 */
package app.esim.ui;

import com.velrato.feature_notifications.presentation.NotificationsAction;
import com.velrato.feature.payment.internal.ui.bundle_checkout.BundleCheckoutAction;
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneEvent;
import com.velrato.feature_supported_countries.presentation.SupportedCountriesAction;
import com.velrato.feature.second_phone.internal.ui.number.by_platform.NumberListEvent;
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConstantClickCallback implements Function0 {
    /**
     * Values 0 to 4 each pick their own event. 5 and any other value, including negatives, send
     * OnAllowAccessClick.
     */
    public final int kind;
    public final Function1 callback;

    public ConstantClickCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.callback.invoke(NotificationsAction.OnBackClick.instance);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(BundleCheckoutAction.OnSubscriptionToggle.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.callback.invoke(SecondPhoneEvent.OnAvailableBannerClick.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                this.callback.invoke(SupportedCountriesAction.OnCloseClick.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                this.callback.invoke(NumberListEvent.OnClearSearch.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke(PhoneContactsAction.OnAllowAccessClick.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
