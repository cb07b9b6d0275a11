/*
 * Click handler that sends one fixed event to the captured onEvent: kind 0 sends
 * UserHeaderAction.NotificationsClick, and any other kind sends PhoneDetailsEvent.OnCouponToggle.
 * Both paths return Unit.
 */
package app.ui.callbacks5;

import com.velrato.core.user_header.presentation.UserHeaderAction;
import com.velrato.feature.second_phone.api.ui.phone_details.PhoneDetailsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SecondPhoneClickLambda implements Function0 {
    public final Function1 onEvent;
    public final int kind;

    /**
     * The kind chosen here fixes for the instance's lifetime which event every click emits.
     */
    public SecondPhoneClickLambda(Function1 onEvent, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ((Function1) onEvent).invoke((Object) UserHeaderAction.NotificationsClick.INSTANCE);
                    return Unit.INSTANCE;
                }

            default:
                {
                    ((Function1) onEvent).invoke((Object) PhoneDetailsEvent.OnCouponToggle.INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }
}
