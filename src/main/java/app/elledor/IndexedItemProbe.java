/*
 * Looks up the item at the given index and discards it, always returning null.
 */
package app.elledor;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemProbe implements Function1 {
    public final List items;

    public IndexedItemProbe(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        // The result is unused, but the lookup still throws for an index out of range.
        items.get(index);
        return null;
    }
}
