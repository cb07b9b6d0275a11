/*
 * Reads the list element at a Number index and discards it, always returning null. An out-of-range
 * index still throws from List.get.
 */
package app.esim.ui2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemAccessLambda implements Function1 {
    public final List list;

    public ItemAccessLambda(List list) {
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        int i = ((Number) index).intValue();
        list.get(i);
        return null;
    }
}
