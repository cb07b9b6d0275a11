/*
 * Adapts an ItemFunction so it can be called with a list position: it looks up the item at that
 * position and passes it on.
 */
package app.states;

import lambdas.ItemFunction;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemClickHandler implements Function1 {

    // Selects whether the result of the function is returned
    public final int index;

    public final Function1 function;
    public final List items;

    public ItemClickHandler(Function1 function1, List list, int i) {
        this.index = i;
        this.function = function1;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Number and its intValue picks the item, so 2.7 truncates to
        // position 2 and a position outside the list fails in List.get; case 0 drops the
        // function's result and returns "state".
        switch (this.index) {
            case 0:
                int intValue = ((Number) obj).intValue();
                ((ItemFunction) this.function).invoke(this.items.get(intValue));
                return "state";
            default:
                int intValue2 = ((Number) obj).intValue();
                return ((ItemFunction) this.function).invoke(this.items.get(intValue2));
        }
    }
}
