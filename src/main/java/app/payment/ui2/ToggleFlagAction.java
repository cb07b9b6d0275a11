/*
 * Click handler that flips a Boolean MutableState and copies the new value into the card-pay
 * state's autoFill field, so the two stay in step.
 */
package app.payment.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import payment.method.PaymentMethodModel;

public final class ToggleFlagAction implements Function0 {
    public final PaymentMethodModel.CardPayPaymentMethod $state;
    public final MutableState $visibleState;

    public ToggleFlagAction(PaymentMethodModel.CardPayPaymentMethod cardPayPaymentMethod, MutableState mutableState2) {
        this.$state = cardPayPaymentMethod;
        this.$visibleState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state must hold a non-null Boolean, or the cast or unboxing throws.
        this.$visibleState.setValue(Boolean.valueOf(!((Boolean) this.$visibleState.getValue()).booleanValue()));
        // The state is read back after the write, so autoFill gets the flipped value: false
        // becomes true and autoFill is set to true.
        this.$state.autoFill = ((Boolean) this.$visibleState.getValue()).booleanValue();
        return Unit.INSTANCE;
    }
}
