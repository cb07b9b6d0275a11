/*
 * Turns an index into the mapper's result for the list element at that index. The index itself is
 * not passed on, and an index outside the list throws.
 */
package app.secondphone.ui2;

import app.di.DatabaseDigitsFunction;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MappedItemLambda implements Function1 {
    public final DatabaseDigitsFunction mapper;
    public final List items;

    public MappedItemLambda(DatabaseDigitsFunction mapper, List items) {
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexArg) {
        return this.mapper.invoke(this.items.get(((Number) indexArg).intValue()));
    }
}
