/*
 * Restart lambda for PaymentMethodsKt.PaymentMethodItem. The constructor fixes the general
 * payment-method state, the action type, the enabled and auto-fill-visible flags, the click and
 * value-change callbacks and the change bits, and each invoke replays them with the Composer
 * passed in.
 */
package app.payment.ui2;

import com.renbero.msdk.ui.SDKActionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import payment.method.PaymentMethodModel;

public final class ActionTypeComposable implements Function2 {
    public final SDKActionType $actionType;
    public final int $$changed;
    public final boolean $enabled;
    public final boolean $autoFillVisible;
    public final Function0 $onClick;
    public final Function1 $onValueChange;
    public final PaymentMethodModel $state;

    public ActionTypeComposable(PaymentMethodModel paymentMethodModel, SDKActionType sDKActionType, boolean z, boolean z2, Function0 function0, Function1 function1, int i) {
        this.$state = paymentMethodModel;
        this.$actionType = sDKActionType;
        this.$enabled = z;
        this.$autoFillVisible = z2;
        this.$onClick = function0;
        this.$onValueChange = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Argument order must match PaymentMethodItem's parameters exactly, because the two
        // booleans sit side by side. Bit 1 is ORed into the saved bits (0 becomes 1, for example)
        // before ChangedFlags.updateChangedFlags.
        PaymentMethodsKt.PaymentMethodItem(this.$state, this.$actionType, this.$enabled, this.$autoFillVisible, this.$onClick, this.$onValueChange, (Composer) obj, ChangedFlags.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
