/*
 * Adapts a Function1 to a Function0. Type 0 passes RenewNumberActions.OnApplyCoupon, and any other
 * type passes a string, so a callback built with a nonzero type must accept a String argument.
 */
package app.compose.lambdas;

import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextCallback implements Function0 {
    public final Function1 callback;
    public final int type;

    public TextCallback(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch(this.type) {
            case 0:
                this.callback.invoke(RenewNumberActions.OnApplyCoupon.INSTANCE);
                return Unit.INSTANCE;
            default:
                // The argument is the one-character string "0", not the number zero.
                this.callback.invoke( "0");
                return Unit.INSTANCE;
        }
    }
}
