/*
 * Captures the inputs of ContactsTabUiKt.FilteredList: an item list, a click callback, a modifier,
 * a LazyListState and a ContactsFilter. It re-issues that call each time Compose invokes it with a
 * Composer. Because the LazyListState object itself is stored, the scroll position held in it
 * carries over between invocations.
 */
package app.contacts.ui2;

import app.ui.compose3.ContactsFilter;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Modifier;

import com.velrato.feature_second_phone_contacts.presentation.common.ui.ContactsTabUiKt;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class FilteredListLambda implements Function2 {
    public final List items;
    public final Function1 onClick;
    public final Modifier modifier;
    public final LazyListState listState;
    public final ContactsFilter filter;
    public final int changed;

    public FilteredListLambda(List items, Function1 onClick, Modifier modifier, LazyListState listState, ContactsFilter filter, int changed) {
        this.items = items;
        this.onClick = onClick;
        this.modifier = modifier;
        this.listState = listState;
        this.filter = filter;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // FilteredList takes no defaults mask, so the stored changed value with bit 0 set is the
        // only flag argument.
        ContactsTabUiKt.FilteredList(this.items, this.onClick, this.modifier, this.listState, this.filter, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
