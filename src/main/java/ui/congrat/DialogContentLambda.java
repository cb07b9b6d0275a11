/*
 * Compose content function that draws one of four screens by variant, passing the three stored
 * objects as that screen's arguments. The field names fit only some variants. In variant 0 they
 * hold title, text and dialog; in 1 they hold contact state, chat styles and a callback; in 2 they
 * hold preferences state, a callback and a modifier; in 3 and above they hold purchase state,
 * screen callbacks and a callback.
 */
package ui.congrat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.discount.model.PurchaseUiState;
import app.hilt.fragment.ContactUiState;
import app.ui.compose8.ChatStyles;
import app.verification2.ScreenCallbacks;
import app.esim.theme.ThemeHost;
import app.subscriptions3.PreferencesState;

import com.velrato.core.ui.widgets.congrat.CongratDialog;
import com.velrato.core.ui.widgets.congrat.CongratDialogContent;
import com.velrato.feature.second_phone.internal.ui.phone_paywall.ui.PhonePaywallUiKt;
import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui.ManageSubscriptionsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import composition.ComposableLambdaFactory;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DialogContentLambda implements Function2 {
    public final Object message;
    public final Object onClick;
    public final Object purchaseState;
    // Selects which content this lambda renders.
    public final int variant;

    /**
     * The flags argument is not stored, and the argument order (message, purchaseState, onClick)
     * differs from the field declaration order.
     */
    public DialogContentLambda(Object message, Object purchaseState, Object onClick, int flags, int variant) {
        this.variant = variant;
        this.message = message;
        this.purchaseState = purchaseState;
        this.onClick = onClick;
    }

    /**
     * Builds the congrat-dialog case: title goes into message, text into purchaseState and the
     * dialog into onClick, with variant fixed at 0.
     */
    public DialogContentLambda(String title, String text, CongratDialog dialog) {
        this.variant = 0;
        this.message = title;
        this.purchaseState = text;
        this.onClick = dialog;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2;
        Composer composer3;
        switch (this.variant) {
            case 0:
                composer2 = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                // Tests the changed bits as in the other content lambdas: the second argument is
                // false only when the low two bits equal 2, and a false result skips to O.
                if (composer2.t(intValue & 1, (intValue & 3) != 2)) {
                    // The dialog content is wrapped in a composable lambda under a fixed key and
                    // drawn inside ThemedContent with flag true and changed value 54.
                    ThemeHost.ThemedContent(true, ComposableLambdaFactory.create(-859842641, new CongratDialogContent((String) this.message, (String) this.purchaseState, (CongratDialog) this.onClick), composer2), composer2, 54);
                    return Unit.INSTANCE;
                }
                composer2.O();
                return Unit.INSTANCE;
            case 1:
                composer2 = (Composer) composer;
                ChatDetailsContentKt.ChatDetailsContent((ContactUiState) this.message, (ChatStyles) this.purchaseState, (Function1) this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                composer3 = (Composer) composer;
                ManageSubscriptionsContentKt.subscriptionKindTabs((PreferencesState) this.message, (Function1) this.purchaseState, (Modifier) this.onClick, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Each variant above 2 is treated as the paywall, so the stored objects must have the
            // paywall types or the casts throw.
            default:
                composer3 = (Composer) composer;
                PhonePaywallUiKt.PhonePaywallUi((PurchaseUiState) this.message, (ScreenCallbacks) this.purchaseState, (Function1) this.onClick, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
