/*
 * Passes a UiState's subtotalText, a stored color and the theme's summaryValue style to c2_2.c
 * when composer.t allows it. Otherwise it calls composer.O.
 */
package checkout.compose;

import h0.c2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import app.checkout.fragment.UiState;

public final class ErrorTextLambda implements Function2 {
    public final long $color;
    public final UiState item;
    public final CheckoutScreenLabels theme;

    public ErrorTextLambda(UiState item, long color, CheckoutScreenLabels theme) {
        this.item = item;
        this.$color = color;
        this.theme = theme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObject;
        int intValue = (Integer) changedObject;
        // A changed value of 2 gives bit 0 = 0 and false here. A false result skips the call and
        // goes to composer.O.
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            String subtotalText = this.item.subtotalText;
            TextStyle summaryValue = this.theme.summaryValue;
            // Uses the same trailing constants as FooterTextLambda and SubtitleTextLambda.
            c2_2.c(subtotalText, null, this.$color, 0L, 0L, null, 0L, 0, false, 0, 0, summaryValue, composer, 0, 0, 131066);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
