/*
 * Re-runs ContactsTabUiKt.ContactItem for one Contact and its click callback with whatever
 * Composer it is invoked with.
 */
package app.contacts.ui2;

import app.contacts.ui.Contact;

import com.velrato.feature_second_phone_contacts.presentation.common.ui.ContactsTabUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemClickLambda implements Function2 {
    public final Contact contact;
    public final Function0 onClick;

    public ItemClickLambda(Contact contact, Function0 onClick, int changedFlags) {
        this.contact = contact;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // ContactItem receives no modifier or defaults mask. It gets only the contact, the
        // callback, the composer and flags built from the constant 1.
        ContactsTabUiKt.ContactItem(this.contact, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
