/*
 * Turns an index into the list item at that position and returns what the stored mapper produces
 * for that item.
 */
package app.faq.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.auth.signup.MappingLambda;

public final class IndexedItemMapper implements Function1 {
    public final MappingLambda mapper;
    public final List items;

    public IndexedItemMapper(MappingLambda mappingLambda, List list) {
        this.mapper = mappingLambda;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An index outside the list throws from List.get before the mapper is called.
        Object item = this.items.get(((Number) obj).intValue());
        return this.mapper.invoke(item);
    }
}
