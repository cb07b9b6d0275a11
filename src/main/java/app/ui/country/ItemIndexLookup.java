package app.ui.country;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemIndexLookup implements Function1 {

    public final List items;

    public ItemIndexLookup(List list) {
        this.items = list;
    }

    /**
     * Returns null for every valid index, so all items get the same value.
     */
    @Override
    public final Object invoke(Object p0) {
        int index = ((Number) p0).intValue();
        // The item is read only for its bounds check; no value is produced.
        this.items.get(index);
        return null;
    }
}
