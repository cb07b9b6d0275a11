/*
 * Calls CheckoutScreenKt.TitleSubtitle with the captured state, label styles and colors. Unlike
 * CheckoutContentLambda, it performs no t check first.
 */
package checkout.compose;

import androidx.compose.runtime.Composer;

import app.checkout.fragment.DiscountUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CheckoutSectionLambda implements Function2 {
    public final DiscountUiState uiState;
    public final CheckoutScreenLabels callbacks;
    public final long backgroundColor;
    public final long contentColor;

    public CheckoutSectionLambda(DiscountUiState uiState, CheckoutScreenLabels callbacks, long backgroundColor, long contentColor, int extra) {
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // Always 1, the low bit alone. CheckoutContentLambda passes a bare 0, whereas this value
        // goes through RecomposeScopeImplKt.updateChangedFlags first.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CheckoutScreenKt.TitleSubtitle(this.uiState, this.callbacks, this.backgroundColor, this.contentColor, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
