/*
 * Binds a fixed index to a one-argument callback, giving a no-argument callback. Invoking one
 * built with index 3 calls onSelect with 3, boxed as an Integer.
 */
package app.offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedSelectCallback implements Function0 {
    public final Function1 onSelect;
    public final int index;

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.index);
        return Unit.INSTANCE;
    }

    public IndexedSelectCallback(Function1 onSelect, int index) {
        this.onSelect = onSelect;
        this.index = index;
    }
}
