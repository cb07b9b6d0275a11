/*
 * Select callback that gives the captured plan card's icc to onPlanSelect and returns Unit. It has
 * the same shape as the click action but a separate target.
 */
package app.offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlanSelectAction implements Function0 {
    public final Function1 onPlanSelect;
    public final PlanCardUiState plan;

    public PlanSelectAction(Function1 onPlanSelect, PlanCardUiState plan) {
        this.onPlanSelect = onPlanSelect;
        this.plan = plan;
    }

    @Override
    public final Object invoke() {
        // The icc is read from the plan card state at invocation time, not at construction.
        String icc = plan.getIcc();
        onPlanSelect.invoke(icc);
        return Unit.INSTANCE;
    }
}
