/*
 * Compose content function that takes a composer and a changed-flags Integer and draws one of four
 * contents chosen by variant. The single content field holds a different type per variant and is
 * cast at call time: variant 0 uses a composable lambda for the congrat layout, 1 uses a
 * supported-countries dialog, 2 uses an offer UI state, and any higher variant uses a checkout
 * fragment.
 */
package ui.congrat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.ui.compose3.SizeModifiers;
import app.offer.compose.PhoneNumberOfferUiState;

import com.velrato.core.ui.widgets.congrat.CongratComposablesKt;
import com.velrato.feature.second_phone.internal.ui.offer.ui.AvailableNumbersOfferUiKt;
import com.velrato.feature_supported_countries.presentation.SupportedCountriesDialog;
import com.velrato.feature_supported_countries.presentation.SupportedCountriesViewModel;
import com.velrato.feature_supported_countries.presentation.ui.SupportedCountriesRouteKt;
import com.velrato.feature_user_checkout.presentation.UserCheckoutFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda implements Function2 {
    public final Object content;
    // Selects which content this lambda renders.
    public final int variant;

    /**
     * The flags argument is not kept, so only variant and content affect what is drawn.
     */
    public ContentLambda(int flags, int variant, Object content) {
        this.variant = variant;
        this.content = content;
    }

    /**
     * Shortcut for the supported-countries case; it always fixes variant 1.
     */
    public ContentLambda(SupportedCountriesDialog dialog) {
        this.variant = 1;
        this.content = dialog;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Integer) changed).intValue();
        switch (this.variant) {
            case 0:
                // updateChangedFlags(7) is passed as the changed flags, and content is expected to
                // be a ComposableLambdaImpl.
                CongratComposablesKt.CongratLayout(RecomposeScopeImplKt.updateChangedFlags(7), composer2, (ComposableLambdaImpl) this.content);
                return Unit.INSTANCE;
            case 1:
                // The low two bits of changed drive the branch: bit 0 goes as the first argument,
                // and the second argument is false only when those bits equal 2. When t returns
                // false, O is called and nothing is drawn.
                if (composer2.t(intValue & 1, (intValue & 3) != 2)) {
                    // The view model is read from the dialog's viewModel$delegate on each call,
                    // and 48 is passed as the flags together with a fill-max-size modifier.
                    SupportedCountriesRouteKt.SupportedCountriesRoute(((SupportedCountriesViewModel) ((SupportedCountriesDialog) this.content).viewModel$delegate.getValue()), SizeModifiers.fillMaxSize, composer2, 48);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            case 2:
                AvailableNumbersOfferUiKt.AvailableNumbersOfferUi((PhoneNumberOfferUiState) this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any variant other than 0, 1 or 2 lands here, so content must then be a
            // UserCheckoutFragment or the cast throws.
            default:
                ((UserCheckoutFragment) this.content).content(RecomposeScopeImplKt.updateChangedFlags(1), composer2);
                return Unit.INSTANCE;
        }
    }
}
