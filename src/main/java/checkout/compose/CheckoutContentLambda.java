/*
 * Composes CheckoutScreenKt.TitleSubtitle from the captured UI state, label styles and two colors.
 * It does so only when the Composer's t check returns true, and calls O otherwise.
 */
package checkout.compose;

import androidx.compose.runtime.Composer;

import app.checkout.fragment.DiscountUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckoutContentLambda implements Function2 {
    public final DiscountUiState uiState;
    public final CheckoutScreenLabels callbacks;
    public final long backgroundColor;
    public final long contentColor;

    public CheckoutContentLambda(DiscountUiState uiState, CheckoutScreenLabels callbacks, long backgroundColor, long contentColor) {
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changedFlags = (Integer) arg1;
        // Example: changedFlags 3 gives t(1, true) and changedFlags 2 gives t(0, false). A
        // low-two-bit pattern of 2 is the only one that passes false as the second argument.
        if (composer.t(changedFlags & 1, (changedFlags & 3) != 2)) {
            CheckoutScreenKt.TitleSubtitle(this.uiState, this.callbacks, this.backgroundColor, this.contentColor, composer, 0);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
