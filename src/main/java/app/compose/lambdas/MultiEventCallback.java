/*
 * Sends one fixed event through a stored callback when invoked with no arguments, with the event
 * chosen by type. Types 0 to 3 cast the callback to Function1 and pass a renew, dial, bottom-menu
 * or contacts action object. Any other type casts it to Function0 and calls it directly, and the
 * result is always Unit.
 */
package app.compose.lambdas;

import com.velrato.core.ui.widgets.BottomMenuAction;
import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberActions;
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialAction;
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.ContactsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiEventCallback implements Function0 {

    public final int type;
    /**
     * Declared as Nl.f_2 but cast to Function1 or Function0 at use, so the object must implement
     * whichever interface its type needs.
     */
    public final Nl.f_2 callback;

    public MultiEventCallback(Nl.f_2 callback, int type){
        this.type = type;
        this.callback=callback;
    }

    @Override
    public final Object invoke() {
        switch (type){
            case 0:
                ((Function1)callback).invoke(RenewNumberActions.OnTermsClick.INSTANCE);
                break;
            case 1:
                ((Function1)callback).invoke(PhoneDialAction.SendMessageClick.INSTANCE);
                break;
            case 2:
                ((Function1)callback).invoke(BottomMenuAction.OnVirtualNumberClick.INSTANCE);
                break;
            case 3:
                ((Function1)callback).invoke(ContactsAction.ClearSearchClick.INSTANCE);
                break;
            // Reached by every type above 3 and by negatives; the return value of the Function0 is
            // discarded.
            default:
                ((Function0)callback).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
