/*
 * Turns a one-argument callback plus a stored index into a no-argument action; calling invoke
 * hands the boxed index to the callback and yields Unit.
 */
package app.indicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexTapAction implements Function0 {
    public final Function1 callback;
    public final int index;

    public IndexTapAction(Function1 callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        callback.invoke(index);
        return Unit.INSTANCE;
    }
}
