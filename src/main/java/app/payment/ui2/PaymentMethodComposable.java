/*
 * Holds a Google Pay method state, the enabled and selected flags, a click and a change callback
 * and the change bits, then on invoke forwards all of them plus the Composer to a_2.a.
 */
package app.payment.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import payment.method.PaymentMethodModel;

/**
 * Restart lambda that re-invokes Composer.a with the Google Pay state, flags and callbacks captured on
 * the first call.
 */
public final class PaymentMethodComposable implements Function2 {
    public final boolean $enabled;
    public final int $$changed;
    public final Function1 $onChange;
    public final Function0 $onClick;
    public final boolean $selected;
    public final PaymentMethodModel.GooglePayPaymentMethod $state;

    public PaymentMethodComposable(PaymentMethodModel.GooglePayPaymentMethod googlePayPaymentMethod, boolean z, boolean z2, Function0 function0, Function1 function1, int i) {
        this.$state = googlePayPaymentMethod;
        this.$enabled = z;
        this.$selected = z2;
        this.$onClick = function0;
        this.$onChange = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Composer arrives as the first argument, and the second is cast to Integer, which
        // throws if it is anything else. Bit 1 is ORed into the stored bits (4 becomes 5, for
        // example) before ChangedFlags.updateChangedFlags.
        com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method.a_2.a(this.$state, this.$enabled, this.$selected, this.$onClick, this.$onChange, (Composer) obj, ChangedFlags.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
