/*
 * Re-invokes ContactsTabUiKt.ListItems with a stored LazyListState and item list each time Compose
 * calls it with a Composer. The list is passed by reference. The changed mask reaches ListItems
 * with its lowest bit set, so a stored 0 becomes updateChangedFlags(1).
 */
package app.contacts.ui2;

import androidx.compose.foundation.lazy.LazyListState;

import com.velrato.feature_second_phone_contacts.presentation.common.ui.ContactsTabUiKt;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ListItemsLambda implements Function2 {
    public final LazyListState listState;
    public final List items;
    public final int changed;

    public ListItemsLambda(LazyListState listState, List items, int changed) {
        this.listState = listState;
        this.items = items;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        ContactsTabUiKt.ListItems(this.listState, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
