/*
 * Zero-argument action that passes one string from its source to a Function1 callback. The kind
 * value chooses how source is read: 0 takes a PaymentMethodRowUiState's method id, and every other
 * value takes an OwnedNumberRowUiState's phone.
 */
package app.auth3;

import app.phone.validation.OwnedNumberRowUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringInvoker implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Object source;

    /**
     * Arguments come in the order kind, source, callback. The source must match the kind, or the
     * cast in invoke throws ClassCastException.
     */
    public StringInvoker(int kind, Object source, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String methodId = ((PaymentMethodRowUiState) this.source).getMethodId();
                this.callback.invoke(methodId);
                return Unit.INSTANCE;
            default:
                String phone = ((OwnedNumberRowUiState) this.source).getPhone();
                this.callback.invoke(phone);
                return Unit.INSTANCE;
        }
    }
}
