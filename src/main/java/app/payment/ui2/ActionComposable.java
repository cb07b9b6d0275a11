/*
 * Restart lambda for ActionContent.Content. The constructor stores the card-pay state, the action
 * type, both enabled flags, the click and change callbacks and the change bits from the first
 * call, and invoke replays them with the Composer it is given.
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

public final class ActionComposable implements Function2 {
    public final SDKActionType $actionType;
    public final PaymentMethodModel.CardPayPaymentMethod $cardState;
    public final int $$changed;
    public final boolean $enabled;
    public final boolean $nextEnabled;
    public final Function1 $onChange;
    public final Function0 $onClick;

    public ActionComposable(PaymentMethodModel.CardPayPaymentMethod cardPayPaymentMethod, SDKActionType sDKActionType, boolean z, boolean z2, Function0 function0, Function1 function1, int i) {
        this.$cardState = cardPayPaymentMethod;
        this.$actionType = sDKActionType;
        this.$enabled = z;
        this.$nextEnabled = z2;
        this.$onClick = function0;
        this.$onChange = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Composer is the first argument. The low bit of the saved change bits is forced on
        // with | 1 before ChangedFlags.updateChangedFlags rewrites them; for example, saved bits
        // of 6 become 7 before that step.
        ActionContent.Content(this.$cardState, this.$actionType, this.$enabled, this.$nextEnabled, this.$onClick, this.$onChange, (Composer) obj, ChangedFlags.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
