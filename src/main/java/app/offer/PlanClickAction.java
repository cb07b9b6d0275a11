/*
 * Click callback that passes the captured plan card's icc to onPlanClick and returns Unit.
 */
package app.offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlanClickAction implements Function0 {
    public final Function1 onPlanClick;
    public final PlanCardUiState plan;

    public PlanClickAction(Function1 onPlanClick, PlanCardUiState plan) {
        this.onPlanClick = onPlanClick;
        this.plan = plan;
    }

    @Override
    public final Object invoke() {
        // The icc is read when the click happens, not when this object is built.
        String icc = plan.getIcc();
        onPlanClick.invoke(icc);
        return Unit.INSTANCE;
    }
}
