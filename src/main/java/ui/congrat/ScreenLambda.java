/*
 * Compose content function that draws one of three screens from a shared set of fields chosen by
 * variant, always with the stored modifier. Variant 0 draws the congrat screen from two strings
 * and a one-argument callback. Variant 1 draws the settings screen from a UI state, a Context and
 * a zero-argument callback. Any other variant draws an offer tab from the tab, its UI state and a
 * one-argument callback.
 */
package ui.congrat;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import dialogs.UiState;
import app.offer.compose.PhoneNumberOfferUiState;

import com.velrato.core.ui.widgets.congrat.CongratComposablesKt;
import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferTab;
import com.velrato.feature.second_phone.internal.ui.offer.ui.AvailableNumbersOfferUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import lambdas.ComposeLambdaHolder;
import app.offer.ui.EsimSettingsScreens;

public final class ScreenLambda implements Function2 {
    public final Object message;
    public final Modifier modifier;
    public final Object offer;
    public final Object onAction;
    // Selects which screen this lambda renders.
    public final int variant;

    /**
     * Offer-tab shortcut that always sets variant 2; flags is not stored.
     */
    public ScreenLambda(AvailableNumbersOfferTab tab, PhoneNumberOfferUiState state, Modifier modifier, Function1 onAction, int flags) {
        this.variant = 2;
        this.message = tab;
        this.offer = state;
        this.modifier = modifier;
        this.onAction = onAction;
    }

    /**
     * onAction is held as a ComposeLambdaHolder but cast to Function1 for variant 0 and to
     * Function0 for variant 1, so the passed object must implement the matching one.
     */
    public ScreenLambda(Object message, Object offer, ComposeLambdaHolder onAction, Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.message = message;
        this.offer = offer;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2;
        switch (this.variant) {
            case 0:
                composer2 = (Composer) composer;
                CongratComposablesKt.CongratScreen((String) this.message, (String) this.offer, (Function1) this.onAction, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                composer2 = (Composer) composer;
                // Settings is the only case that passes 3073 through updateChangedFlags; every
                // other case passes 1.
                EsimSettingsScreens.SettingsScreen((UiState) this.message, (Context) this.offer, (Function0) this.onAction, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            // Every variant other than 0 and 1 reaches this branch, which expects the tab and
            // offer state set by the first constructor.
            default:
                composer2 = (Composer) composer;
                AvailableNumbersOfferUiKt.OfferTabContent((AvailableNumbersOfferTab) this.message, (PhoneNumberOfferUiState) this.offer, this.modifier, (Function1) this.onAction, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
