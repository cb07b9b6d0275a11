/*
 * Returns null for any index, but only after items.get(index) succeeds, so an out-of-range index
 * still throws.
 */
package app.secondphone.ui2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EmptyItemLambda implements Function1 {
    public final List items;

    public EmptyItemLambda(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        this.items.get(index);
        return null;
    }
}
