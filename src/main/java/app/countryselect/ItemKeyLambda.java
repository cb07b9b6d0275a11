/*
 * Hands the item at the given index to stateReducers, ignores what that call returns, and yields
 * the string "country" as the key.
 */
package app.countryselect;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.phone.ui.StateReducers;

public final class ItemKeyLambda implements Function1 {
    public final StateReducers stateReducers;
    public final List items;

    public ItemKeyLambda(StateReducers stateReducers, List items) {
        this.stateReducers = stateReducers;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        Object item = this.items.get(index);
        this.stateReducers.invoke(item);
        // Every index gets the same key; only the list lookup depends on the index, and it throws
        // for an index outside the list.
        return "country";
    }
}
