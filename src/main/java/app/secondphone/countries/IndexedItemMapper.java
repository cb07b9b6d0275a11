/*
 * Maps a list index to a value: it fetches the row at that index and returns whatever the captured
 * mapping function gives for it.
 */
package app.secondphone.countries;

import app.auth.signup.MappingLambda;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class IndexedItemMapper implements Function1 {
    public final MappingLambda $function;
    public final ArrayList $rows;

    public IndexedItemMapper(MappingLambda function, ArrayList rows) {
        this.$function = function;
        this.$rows = rows;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        // Indexes outside the list make get throw, so the function never sees them.
        Object itemAt = this.$rows.get(index);
        return this.$function.invoke(itemAt);
    }
}
