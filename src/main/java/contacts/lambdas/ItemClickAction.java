/*
 * Click callback that sends ContactsEvent.ItemClick to onEvent for kind 0 and
 * NumberScreenEvent.OnRequestNumberClick for every other kind, returning Unit.
 */
package contacts.lambdas;

import app.contacts.ContactsEvent;

import com.velrato.feature.second_phone.internal.ui.number.NumberScreenEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final int kind;
    public final Function1 onEvent;
    /**
     * kind is the second argument; only 0 is matched, so 1 or any other value sends the request
     * number event.
     */
    public ItemClickAction(Function1 function1, int i) {
        this.kind = i;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onEvent.invoke(ContactsEvent.ItemClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onEvent.invoke(NumberScreenEvent.OnRequestNumberClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
