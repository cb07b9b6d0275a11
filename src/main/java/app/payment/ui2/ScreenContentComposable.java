/*
 * Restart lambda for ContentComposable.Content. A card-pay state, the enabled and
 * auto-fill-visible flags, the dismiss and value-change callbacks and the change bits are stored
 * once and replayed into Content whenever invoke is called with a Composer.
 */
package app.payment.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import payment.method.PaymentMethodModel;

public final class ScreenContentComposable implements Function2 {
    public final boolean $autoFillVisible;
    public final boolean $enabled;
    public final int $$changed;
    public final Function0 $onDismiss;
    public final Function1 $onValueChange;
    public final PaymentMethodModel.CardPayPaymentMethod $state;

    public ScreenContentComposable(PaymentMethodModel.CardPayPaymentMethod cardPayPaymentMethod, boolean z, boolean z2, Function0 function0, Function1 function1, int i) {
        this.$state = cardPayPaymentMethod;
        this.$enabled = z;
        this.$autoFillVisible = z2;
        this.$onDismiss = function0;
        this.$onValueChange = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The dismiss callback fills the Function0 slot, and the two flags must stay in this
        // order. Bit 1 is ORed in (8 becomes 9, for example) before
        // ChangedFlags.updateChangedFlags.
        ContentComposable.Content(this.$state, this.$enabled, this.$autoFillVisible, this.$onDismiss, this.$onValueChange, (Composer) obj, ChangedFlags.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
