/*
 * Turns a list index into a selection: it fetches the row at that index and hands it to the
 * captured selector.
 */
package app.secondphone.countries;

import java.util.ArrayList;

import app.lambdas3.SwitchDefaultFunction1;

import kotlin.jvm.functions.Function1;

public final class IndexedStateSelector implements Function1 {
    public final SwitchDefaultFunction1 $onSelect;
    public final ArrayList $rows;

    public IndexedStateSelector(SwitchDefaultFunction1 onSelect, ArrayList rows) {
        this.$onSelect = onSelect;
        this.$rows = rows;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        Object itemAt = this.$rows.get(index);
        this.$onSelect.invoke(itemAt);
        // The same string comes back for every index.
        return "state";
    }
}
