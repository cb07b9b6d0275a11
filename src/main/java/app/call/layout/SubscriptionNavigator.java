/*
 * Delivers one singleton event to the stored callback per invoke(). It sends CallEvent.MuteClick
 * for caseIndex 0, TopUpAmountAction.PlusClick for 1, and ManageSubscriptionsAction.OnCancelKeep
 * for any other value, then returns Unit.
 */
package app.call.layout;

import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsAction;
import com.velrato.feature_second_phone_call.calls.presentation.CallEvent;
import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubscriptionNavigator implements Function0 {
    public final int caseIndex;
    public final Function1 callback;

    public SubscriptionNavigator(Function1 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object event;
        switch (this.caseIndex) {
            case 0:
                event = CallEvent.MuteClick.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            case 1:
                event = TopUpAmountAction.PlusClick.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            default:
                // This event is read from a lowercase field named instance, unlike the INSTANCE
                // fields used in the other branches.
                event = ManageSubscriptionsAction.OnCancelKeep.instance;
                this.callback.invoke(event);
                return Unit.INSTANCE;
        }
    }
}
