/*
 * Holds the search view model, both contact view models, a close callback and a modifier. Each
 * invocation draws ContactsSearchScreen with them as one composable call. The integer the caller
 * passes is read and discarded. The mask sent down always comes from the fixed constant 24577, so
 * every invocation behaves the same.
 */
package app.contacts3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.contacts.search.ContactsSearchViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactSearchRenderer implements Function2 {
    public final ContactsSearchViewModel searchState;
    public final com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel appContactsState;
    public final com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel phoneContactsState;
    public final Function0 onClose;
    public final Modifier modifier;

    public ContactSearchRenderer(ContactsSearchViewModel searchState, com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel appContactsState, com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel phoneContactsState, Function0 onClose, Modifier modifier, int changedFlags) {
        this.searchState = searchState;
        this.appContactsState = appContactsState;
        this.phoneContactsState = phoneContactsState;
        this.onClose = onClose;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // The mask is a constant, so nothing the caller passes can change the value given to
        // ContactsSearchScreen.
        int changed = RecomposeScopeImplKt.updateChangedFlags(24577);
        // The arguments keep the constructor's order, with the composer and the mask appended
        // last.
        com.velrato.feature_second_phone_contacts.presentation.contact_search.ui.ContactsSearchScreenKt.ContactsSearchScreen(this.searchState, this.appContactsState, this.phoneContactsState, this.onClose, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
