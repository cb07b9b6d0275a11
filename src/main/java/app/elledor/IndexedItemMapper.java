/*
 * Turns a list index into the mapped form of the item at that index, fetching it from the list and
 * handing it to the mapper.
 */
package app.elledor;

import app.lambdas.ModelMapper;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemMapper implements Function1 {
    public final ModelMapper mapper;
    public final List items;

    public IndexedItemMapper(ModelMapper mapper, List items) {
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int inx = ((Number) obj).intValue();
        Object item = items.get(inx);
        return mapper.invoke(item);
    }
}
