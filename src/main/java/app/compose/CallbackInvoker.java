/*
 * Adapts a no-argument callback to a Function0 whose invoke always returns Unit, with kind
 * deciding how a null callback is handled.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    // Selects whether a null callback is tolerated.
    public final int kind;
    public final Function0 callback;

    public CallbackInvoker(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 checks the callback first, so a null callback does nothing.
            case 0:
                Function0 function0 = this.callback;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            // Any other kind calls the callback without a check, so a null callback throws
            // NullPointerException here.
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
