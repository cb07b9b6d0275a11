/*
 * Captures the search UI state, an item click callback, leading and trailing composable slots, a
 * modifier and the caller's flags, and replays them into ContactsSearchContent when invoked with a
 * Composer. The incoming integer is ignored. The mask passed down is derived from the stored
 * changedFlags, so the original call site's flags carry into every later invocation.
 */
package app.contacts3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.contacts.search.ContactSearchUiState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velrato.feature_second_phone_contacts.presentation.contact_search.ui.ContactsSearchContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactsSearchContentRenderer implements Function2 {
    public final ContactSearchUiState uiState;
    public final Function1 onItemClick;
    public final ComposableLambdaImpl leadingContent;
    public final ComposableLambdaImpl trailingContent;
    public final Modifier modifier;
    /**
     * Holds the flags of the original call site. They are read again on each invocation rather
     * than taken from the invoke argument.
     */
    public final int changedFlags;

    public ContactsSearchContentRenderer(ContactSearchUiState uiState, Function1 onItemClick, ComposableLambdaImpl leadingContent, ComposableLambdaImpl trailingContent, Modifier modifier, int changedFlags) {
        this.uiState = uiState;
        this.onItemClick = onItemClick;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // Sets the lowest bit before conversion: for example, stored flags of 6 become 7, and
        // stored flags of 7 stay 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        ComposableLambdaImpl leadingContent = this.leadingContent;
        ComposableLambdaImpl trailingContent = this.trailingContent;
        // The slot lambdas are the same instances captured at construction, so each invocation
        // hands ContactsSearchContent identical slot objects.
        ContactsSearchContentKt.ContactsSearchContent(this.uiState, this.onItemClick, leadingContent, trailingContent, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
