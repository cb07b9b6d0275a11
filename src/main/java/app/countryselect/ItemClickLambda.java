/*
 * Turns a list position into the result of applying mapping to the item at that position.
 */
package app.countryselect;

import app.functions.MappingFunction;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemClickLambda implements Function1 {
    public final MappingFunction mapping;
    public final List items;

    public ItemClickLambda(MappingFunction mapping, List items) {
        this.mapping = mapping;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        // An index outside 0..size-1 makes List.get throw IndexOutOfBoundsException before mapping
        // runs.
        Object item = this.items.get(index);
        return this.mapping.invoke(item);
    }
}
