/*
 * Turns a list position into a mapped model: it fetches the item at that position from the held
 * list and returns what ModelMapper produces for it.
 */
package app.states;

import app.di.ModelMapper;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemMapper implements Function1 {

    public final ModelMapper mapper;

    public final List items;

    public ItemMapper(ModelMapper modelMapper, List list) {
        this.mapper = modelMapper;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Number, and a fractional value truncates toward zero, so 1.9
        // reads item 1.
        int intValue = ((Number) obj).intValue();
        Object obj2 = this.items.get(intValue);
        return this.mapper.invoke(obj2);
    }
}
