/*
 * Turns a list index into a selection: it fetches the row at that index and hands it to the
 * captured selector.
 */
package app.secondphone.countries;

import java.util.ArrayList;

import selection.ItemSelector;

import kotlin.jvm.functions.Function1;

public final class IndexedCountrySelector implements Function1 {
    public final ItemSelector $onSelect;
    public final ArrayList $rows;

    public IndexedCountrySelector(ItemSelector onSelect, ArrayList rows) {
        this.$onSelect = onSelect;
        this.$rows = rows;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        Object itemAt = this.$rows.get(index);
        this.$onSelect.invoke(itemAt);
        // The same string comes back for every index.
        return "country";
    }
}
