/*
 * Click callback that sends one fixed action object, chosen by kind, to a captured handler and
 * returns Unit.
 */
package app.numbers.ui;

import app.daypicker.DaysPickerAction;
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsAction;
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsAction;
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickActionLambda implements Function0 {
    public final Function1 handler;
    /**
     * Selects which action invoke sends; only 0, 1 and 2 get their own branch.
     */
    public final int kind;

    public ClickActionLambda(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends DaysPickerAction.OnCloseClick, 1 sends PlanDetailsAction.OnCouponToggle and
        // 2 sends ChatDetailsAction.OnSendClick. Kind 3 and any other value fall to
        // ChatsListEvent.OnRefresh, so an unexpected kind sends a refresh rather than throwing. A
        // null handler throws NullPointerException.
        switch (this.kind) {
            case 0:
                this.handler.invoke(DaysPickerAction.OnCloseClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.handler.invoke(PlanDetailsAction.OnCouponToggle.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.handler.invoke(ChatDetailsAction.OnSendClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.handler.invoke(ChatsListEvent.OnRefresh.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
