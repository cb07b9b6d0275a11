/*
 * This no-argument action binds a fixed FocusKey to a one-argument callback, so a caller that
 * expects a Function0 can trigger the callback with that key on each invoke.
 */
package app.esim.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithArgument implements Function0 {
    public final Function1 callback;
    public final FocusKey argument;

    public InvokeWithArgument(Function1 callback, FocusKey argument) {
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        callback.invoke(argument);
        return Unit.INSTANCE;
    }
}
