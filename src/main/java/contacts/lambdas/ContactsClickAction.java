/*
 * Click callback that sends one fixed event to onEvent by kind: the contacts click, the number
 * list filter dismiss, or the number screen clear search.
 */
package contacts.lambdas;

import app.contacts.ContactsEvent;

import com.velrato.feature.second_phone.internal.ui.number.NumberScreenEvent;
import com.velrato.feature.second_phone.internal.ui.number.by_platform.NumberListEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContactsClickAction implements Function0 {
    public final int kind;
    public final Function1 onEvent;
    public ContactsClickAction(Function1 function1, int i) {
        this.kind = i;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 are matched exactly; every other value sends OnClearSearch. Each branch
        // returns Unit.
        switch (this.kind) {
            case 0:
                this.onEvent.invoke(ContactsEvent.ContactsClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onEvent.invoke(NumberListEvent.OnFilterDismiss.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onEvent.invoke(NumberScreenEvent.OnClearSearch.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
