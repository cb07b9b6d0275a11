/*
 * Zero-argument action. Each time it runs, it reads the method id from its
 * PaymentMethodRowUiState, hands that string to the stored callback and returns Unit.
 */
package app.auth3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
    public final Function1 callback;
    public final PaymentMethodRowUiState source;

    public StringCallbackAction(Function1 callback, PaymentMethodRowUiState source) {
        this.callback = callback;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id is read when invoke runs, not at construction, so it is whatever getMethodId
        // returns at that moment.
        String methodId = this.source.getMethodId();
        this.callback.invoke(methodId);
        return Unit.INSTANCE;
    }
}
