/*
 * Maps a list index to the result of applying mapper to the item at that index.
 */
package app.compose.screens;

import app.lambdas.ResultMapper1;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemMapper implements Function1 {
    public final ResultMapper1 mapper;
    public final List items;

    public IndexedItemMapper(ResultMapper1 mapper, List items) {
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any Number is accepted and truncated to int. An index outside items throws from
        // List.get.
        int intValue = ((Number) p1).intValue();
        Object item = items.get(intValue);
        return mapper.invoke(item);
    }
}
