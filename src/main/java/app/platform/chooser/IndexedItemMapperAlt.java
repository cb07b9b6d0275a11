/*
 * Maps an index to a converted item: the Number is narrowed to int, used to read items, and the
 * element is passed to the ItemMapper; an index out of range throws.
 */
package app.platform.chooser;

import mapping.ItemMapper;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemMapperAlt implements Function1 {
    public final ItemMapper mapper;
    public final List items;

    public IndexedItemMapperAlt(ItemMapper mapper, List items) {
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        return this.mapper.invoke(this.items.get(intValue));
    }
}
