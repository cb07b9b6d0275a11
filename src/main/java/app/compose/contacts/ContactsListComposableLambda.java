/*
 * Redraws the contacts list screen from the arguments it captured: the three view models, the two
 * click handlers and the modifier. It is called with a Composer and an Int. The Int is unboxed but
 * not used; the screen gets flags built from a fixed constant instead.
 */
package app.compose.contacts;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel;
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListViewModel;
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ui.ContactsListScreenKt;
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContactsListComposableLambda implements Function2 {
    /**
     * The three view models are passed to ContactsListScreen unchanged and in this order.
     */
    public final /* synthetic */ ContactsListViewModel contactsList;
    public final /* synthetic */ AppContactsViewModel appContacts;
    public final /* synthetic */ PhoneContactsViewModel phoneContacts;
    /**
     * The two click handlers are stored and forwarded without being called here.
     */
    public final /* synthetic */ Function0 onAppContactsClick;
    public final /* synthetic */ Function0 onPhoneContactsClick;
    public final /* synthetic */ Modifier modifier;

    /**
     * The trailing int is accepted but not stored.
     */
    public ContactsListComposableLambda(ContactsListViewModel contactsList, AppContactsViewModel appContacts, PhoneContactsViewModel phoneContacts, Function0 onAppContactsClick, Function0 onPhoneContactsClick, Modifier modifier, int ignored) {
        this.contactsList = contactsList;
        this.appContacts = appContacts;
        this.phoneContacts = phoneContacts;
        this.onAppContactsClick = onAppContactsClick;
        this.onPhoneContactsClick = onPhoneContactsClick;
        this.modifier = modifier;
    }
    @Override
    public final Object invoke(Object value, Object value1) {
        Composer composer = (Composer) value;
        ((Integer) value1).intValue();
        // The constant is even, so ORing 1 only sets its lowest bit. That value then goes through
        // updateChangedFlags. The Int argument of invoke has no effect on it.
        ContactsListScreenKt.ContactsListScreen(this.contactsList, this.appContacts, this.phoneContacts, this.onAppContactsClick, this.onPhoneContactsClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(197184 | 1));
        // The screen call returns nothing usable, so Unit.INSTANCE satisfies the Function2 result.
        return Unit.INSTANCE;
    }
}
