/*
 * Zero-argument callback that sends one fixed action to a captured Function1, chosen by id. Id 0
 * sends BottomMenuAction.OnCloseClick and any other id sends ContactDetailsAction.OnBlockClick.
 */
package app.ui.common;

import com.velrato.core.ui.widgets.BottomMenuAction;
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContactsLambda implements Function0 {
    public final int id;
    public final Function1 callback;

    public ContactsLambda(Function1 callback, int id) {
        this.id = id;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.callback.invoke(BottomMenuAction.OnCloseClick.INSTANCE);
                break;
            // Every id other than 0, negatives included, lands here.
            default:
                this.callback.invoke(ContactDetailsAction.OnBlockClick.INSTANCE);
                break;
        }
        // Unit is returned whatever the callback returns.
        return Unit.INSTANCE;
    }
}
