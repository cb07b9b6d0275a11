/*
 * Shows the text that h1.f_2.b returns for a fixed constant, in the captured color with the total
 * style. It does so when the Composer's t check returns true, and calls O otherwise.
 */
package checkout.compose;

import androidx.compose.runtime.Composer;

import h0.c2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

public final class TitleTextLambda implements Function2 {
    public final long color;
    public final CheckoutScreenLabels callbacks;

    public TitleTextLambda(long color, CheckoutScreenLabels callbacks) {
        this.color = color;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changedFlags = (Integer) arg1;
        if (composer.t(changedFlags & 1, (changedFlags & 3) != 2)) {
            // The text is fetched through the composer on every pass that reaches this branch,
            // rather than captured at construction.
            String total = h1.f_2.b(2131886762, composer);
            TextStyle style = this.callbacks.total;
            c2_2.c(total, null, this.color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
