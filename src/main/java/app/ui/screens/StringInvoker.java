/*
 * Callback that passes its stored string to handler and returns Unit, discarding the handler's
 * result. Note that the constructor takes value before handler.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringInvoker implements Function0 {
    public final Function1 handler;
    public final String value;

    public StringInvoker(String value, Function1 handler) {
        this.handler = handler;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        handler.invoke(value);
        return Unit.INSTANCE;
    }
}
