/*
 * Restart lambda for ApsMethodItemKt.ApsMethodItem. It captures the APS payment method, the
 * enabled and selected flags, the click and change callbacks and the change bits, and on each
 * invoke calls that item again with the Composer it receives.
 */
package app.payment.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import payment.method.PaymentMethodModel;

public final class PaymentMethodsComposable implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final Function1 $onChange;
    public final Function0 $onClick;
    public final PaymentMethodModel.ApsPaymentMethod $provider;
    public final boolean $selected;

    public PaymentMethodsComposable(PaymentMethodModel.ApsPaymentMethod apsPaymentMethod, boolean z, boolean z2, Function0 function0, Function1 function1, int i) {
        this.$provider = apsPaymentMethod;
        this.$enabled = z;
        this.$selected = z2;
        this.$onClick = function0;
        this.$onChange = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 1 is forced with | 1 (2 becomes 3, for example) before
        // ChangedFlags.updateChangedFlags, and the result is used for this call only, since the
        // stored field is final.
        ApsMethodItemKt.ApsMethodItem(this.$provider, this.$enabled, this.$selected, this.$onClick, this.$onChange, (Composer) obj, ChangedFlags.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
