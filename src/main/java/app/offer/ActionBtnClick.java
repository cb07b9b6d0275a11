package app.offer;

import app.plans.ProductState;

import com.velrato.feature_esim_setup.mobile_data.data.ActionBtnType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Sends the plan's icc together with the action type to onActionClick. state must be a
 * ProductState.PlanState, or the cast throws.
 */
public final class ActionBtnClick implements Function0 {
    public final Function2 onActionClick;
    public final ProductState state;
    public final ActionBtnType actionType;

    public ActionBtnClick(Function2 onActionClick, ProductState state, ActionBtnType actionBtnType) {
        this.onActionClick = onActionClick;
        this.state = state;
        this.actionType = actionBtnType;
    }

    @Override
    public final Object invoke() {
        String icc = ((ProductState.PlanState) state).getIcc();
        onActionClick.invoke(icc, actionType);
        return Unit.INSTANCE;
    }
}
