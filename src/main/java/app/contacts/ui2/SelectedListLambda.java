/*
 * Re-calls ContactsTabUiKt.SelectedList with a stored LazyListState and boolean whenever Compose
 * invokes it with a Composer. The boolean is fixed at construction, so a different value needs a
 * new instance. The stored changed mask is OR-ed with 1 before updateChangedFlags.
 */
package app.contacts.ui2;

import androidx.compose.foundation.lazy.LazyListState;

import com.velrato.feature_second_phone_contacts.presentation.common.ui.ContactsTabUiKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class SelectedListLambda implements Function2 {
    public final LazyListState listState;
    public final boolean selected;
    public final int changed;

    public SelectedListLambda(LazyListState listState, boolean selected, int changed) {
        this.listState = listState;
        this.selected = selected;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        ContactsTabUiKt.SelectedList(this.listState, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
