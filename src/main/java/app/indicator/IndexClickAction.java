/*
 * Binds a fixed index to a one-argument callback, so a no-argument action can report that index;
 * each invoke passes the boxed index and returns Unit.
 */
package app.indicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexClickAction implements Function0 {
    public final Function1 callback;
    public final int index;

    public IndexClickAction(Function1 callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        callback.invoke(index);
        return Unit.INSTANCE;
    }
}
