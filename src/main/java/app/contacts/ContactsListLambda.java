/*
 * Function2 that renders ContactsTabScreen.Content from the captured UI state, selection callback,
 * list scroll state and content padding. Each invoke requires an Integer changed argument but
 * ignores its value, sending g_2.b(changedFlags | 1) as the only flag argument.
 */
package app.contacts;

import I.A0_2;

import Le.g_2;

import androidx.compose.foundation.lazy.LazyListState;

import contacts.state.ContactsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactsListLambda implements Function2 {
    public final int changedFlags;
    public final ContactsUiState data;
    public final Function1 onSelect;
    public final LazyListState listState;
    public final A0_2 contentPadding;

    public ContactsListLambda(ContactsUiState data, Function1 onSelect, LazyListState listState, A0_2 contentPadding, int changedFlags) {
        this.data = data;
        this.onSelect = onSelect;
        this.listState = listState;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before g_2.b is called, so stored flags of 6 become g_2.b(7) and
        // flags of 1 stay g_2.b(1).
        int flags = g_2.b(this.changedFlags | 1);
        ContactsTabScreen.Content(this.data, this.onSelect, this.listState, this.contentPadding, composer, flags);
        return Unit.INSTANCE;
    }
}
