/*
 * Forwards one singleton event to the stored callback on each invoke(). It sends
 * CallEvent.AnswerClick for caseIndex 0, TopUpAmountAction.MinusClick for 1, and
 * PlanSettingsEvent.OnCoverageClick for any other value.
 */
package app.call.layout;

import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsEvent;
import com.velrato.feature_second_phone_call.calls.presentation.CallEvent;
import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickNavigator implements Function0 {
    /**
     * Set once in the constructor, so an instance always emits the same event. The callback must
     * accept that event's type.
     */
    public final int caseIndex;
    public final Function1 callback;

    public ClickNavigator(Function1 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object event;
        switch (this.caseIndex) {
            case 0:
                event = CallEvent.AnswerClick.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            case 1:
                event = TopUpAmountAction.MinusClick.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            default:
                event = PlanSettingsEvent.OnCoverageClick.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
        }
    }
}
