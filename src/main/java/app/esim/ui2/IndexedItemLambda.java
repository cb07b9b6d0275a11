/*
 * Maps an integer index to the result of a stored function applied to the list element at that
 * index. kind selects which function type the stored function is cast to.
 */
package app.esim.ui2;

import java.util.ArrayList;
import java.util.List;

import app.lambdas2.MappedValueFunction;
import app.lambdas2.PreferenceKeysFunction;

import kotlin.jvm.functions.Function1;

public final class IndexedItemLambda implements Function1 {
    public final int kind;
    public final Function1 function;
    public final List list;

    public IndexedItemLambda(Function1 function, List list, int kind) {
        this.kind = kind;
        this.function = function;
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        switch (kind) {
            case 0: {
                // Index must be a Number and is truncated with intValue. An index outside the list
                // makes list.get throw before the function runs.
                int i = ((Number) index).intValue();
                return ((PreferenceKeysFunction) function).invoke(list.get(i));
            }
            default: {
                int i = ((Number) index).intValue();
                // Any kind other than 0 needs the list to be an ArrayList and the function a
                // MappedValueFunction, or the casts throw ClassCastException.
                return ((MappedValueFunction) function).invoke(((ArrayList) list).get(i));
            }
        }
    }
}
