/*
 * Looks up an element by index in the captured list, but always returns null.
 */
package app.contacts2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListGetter implements Function1 {
    public final List items;

    public ListGetter(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object index) {
        // An index outside 0 to size minus one makes List.get throw here.
        this.items.get(((Number) index).intValue());
        return null;
    }
}
