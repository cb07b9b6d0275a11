/*
 * Takes an index, reads that element from filteredPlans and always returns null.
 */
package app.plans.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NullListItemMapper implements Function1 {
    public final List $filteredPlans;

    public NullListItemMapper(List filteredPlans) {
        this.$filteredPlans = filteredPlans;
    }

    public final Object invoke(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        // The element read here is discarded, but an out-of-range index still throws from get.
        this.$filteredPlans.get(index);
        return null;
    }
}
