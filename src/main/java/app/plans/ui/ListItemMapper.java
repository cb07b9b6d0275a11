package app.plans.ui;

import java.util.List;

import app.lambdas3.SwitchDefaultFunction1;

import kotlin.jvm.functions.Function1;

/**
 * Maps an item index to the item at that position in filteredPlans, passed through the captured
 * mapper.
 */
public final class ListItemMapper implements Function1 {
    public final List $filteredPlans;
    public final SwitchDefaultFunction1 $mapper;

    public ListItemMapper(SwitchDefaultFunction1 mapper, List filteredPlans) {
        this.$mapper = mapper;
        this.$filteredPlans = filteredPlans;
    }

    public final Object invoke(Object indexArg) {
        // The argument must be a Number; intValue truncates any fraction, so 2.9 reads index 2.
        int index = ((Number) indexArg).intValue();
        // An index outside the list makes get throw before the mapper runs.
        Object item = this.$filteredPlans.get(index);
        return this.$mapper.invoke(item);
    }
}
