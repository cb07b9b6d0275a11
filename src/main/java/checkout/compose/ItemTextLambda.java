/*
 * Shows the item's totalText through c2_2.c, in the captured color with the summaryValue style
 * from the labels object. It does so when the Composer's t check returns true, and calls O
 * otherwise.
 */
package checkout.compose;

import androidx.compose.runtime.Composer;

import app.checkout.fragment.UiState;

import h0.c2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

public final class ItemTextLambda implements Function2 {
    public final UiState item;
    public final long textColor;
    /**
     * Only its summaryValue style is read.
     */
    public final CheckoutScreenLabels callbacks;

    public ItemTextLambda(UiState item, long textColor, CheckoutScreenLabels callbacks) {
        this.item = item;
        this.textColor = textColor;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changedFlags = (Integer) arg1;
        // Example: changedFlags 3 gives t(1, true); changedFlags 2 gives t(0, false).
        if (composer.t(changedFlags & 1, (changedFlags & 3) != 2)) {
            String totalText = this.item.totalText;
            TextStyle style = this.callbacks.summaryValue;
            c2_2.c(totalText, null, this.textColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
