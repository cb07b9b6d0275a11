/*
 * Converts a Function1 action handler into a Function0. Type 0 sends
 * RenewNumberActions.OnRenewClick, any other type sends ChatDetailsAction.OnRecipientFieldFocused,
 * and Unit is returned either way.
 */
package app.compose.lambdas;

import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberActions;
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationCallback  implements Function0 {

    public final int type;
    public final Function1 callback;

    /**
     * type is fixed here. Only 0 selects the renew action; every other value, negatives included,
     * selects the recipient-field action.
     */
    public NavigationCallback(Function1 callback, int type) {
        this.type = type;
        this.callback=callback;
    }

    @Override
    public final Object invoke() {
        switch (type){
            case 0:
                callback.invoke(RenewNumberActions.OnRenewClick.INSTANCE);
                break;
            default:
                callback.invoke(ChatDetailsAction.OnRecipientFieldFocused.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
