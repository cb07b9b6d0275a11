/*
 * Click handler that starts a Google Pay request. It turns the loading state on, then hands a
 * GooglePayRequest to the activity-result launcher, built from the seller identifiers, the
 * session's environment, payment amount and currency, and the card types the Google Pay method
 * allows.
 */
package app.payment.ui2;

import backhandler.ActivityResultLauncher;

import app.googlepay.GooglePayRequestBuilder;
import app.payment.NavigationViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import payment.method.PaymentMethodModel;

public final class GooglePayRequestAction implements Function0 {
    public final ActivityResultLauncher $googlePayLauncher;
    public final MutableState $loading;
    public final PaymentMethodModel.GooglePayPaymentMethod $provider;
    public final String $sellerId;
    public final String $sellerMerchantId;
    public final NavigationViewModel $session;

    public GooglePayRequestAction(ActivityResultLauncher activityResultLauncher, String str, String str2, NavigationViewModel navigationViewModel, PaymentMethodModel.GooglePayPaymentMethod googlePayPaymentMethod, MutableState mutableState2) {
        this.$googlePayLauncher = activityResultLauncher;
        this.$sellerId = str;
        this.$sellerMerchantId = str2;
        this.$session = navigationViewModel;
        this.$provider = googlePayPaymentMethod;
        this.$loading = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Loading is set before launch, so the flag is already true when the launcher runs;
        // nothing in this class sets it back.
        this.$loading.setValue(Boolean.TRUE);
        // The available card types are copied into a new ArrayList, so the request holds its own
        // list.
        this.$googlePayLauncher.launch(new GooglePayRequestBuilder.GooglePayRequest(this.$sellerId, this.$sellerMerchantId, this.$session.googlePayEnvironment, this.$session.paymentInfo.getPaymentAmount(), this.$session.paymentInfo.getPaymentCurrency(), new ArrayList(this.$provider.paymentMethod.getAvailableCardTypes())));
        return Unit.INSTANCE;
    }
}
