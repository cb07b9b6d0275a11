/*
 * Replays a SearchTopBar call with a stored TopBarScope, the query text, a query-change callback
 * and a back callback whenever the composer invokes it. The integer passed to invoke is ignored.
 * The mask comes from the changedFlags captured at construction.
 */
package app.contacts3;

import androidx.compose.runtime.Composer;

import app.ui.compose3.TopBarScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velrato.feature_second_phone_contacts.presentation.contact_search.ui.ContactsSearchContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactsSearchRenderer implements Function2 {
    public final TopBarScope state;
    public final String query;
    public final Function1 onQueryChange;
    public final Function0 onBack;
    public final int changedFlags;

    public ContactsSearchRenderer(TopBarScope state, String query, Function1 onQueryChange, Function0 onBack, int changedFlags) {
        this.state = state;
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // ORs in the lowest bit first: for example, stored flags of 0 become
        // updateChangedFlags(1), and stored flags of 4 become updateChangedFlags(5).
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ContactsSearchContentKt.SearchTopBar(this.state, this.query, this.onQueryChange, this.onBack, composer, changed);
        return Unit.INSTANCE;
    }
}
