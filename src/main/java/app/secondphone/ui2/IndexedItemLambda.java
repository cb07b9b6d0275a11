/*
 * Turns an index into the mapper's result for that index and the element stored there, so index 3
 * gives mapper(3, items.get(3)); an index outside the list throws.
 */
package app.secondphone.ui2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemLambda implements Function1 {
    public final IndexedItemMapper mapper;
    public final List items;

    public IndexedItemLambda(IndexedItemMapper mapper, List items) {
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        return this.mapper.invoke(Integer.valueOf(index), this.items.get(index));
    }
}
