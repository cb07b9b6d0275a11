/*
 * Adapts an index-keyed callback to an item-keyed StateReducer. invoke unboxes the Number
 * argument, fetches that element from items and returns what mapper yields for it. An out-of-range
 * index throws from get.
 */
package app.list.functions;

import app.di.StateReducer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexLookup implements Function1 {
    public final StateReducer mapper;
    public final List items;

    public ListIndexLookup(StateReducer mapper, List items) {
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        Object item = items.get(index);
        return mapper.invoke(item);
    }
}
