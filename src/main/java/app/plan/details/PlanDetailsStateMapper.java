/*
 * Turns a plan-details screen state into a new one whose unlimited-plan part is mapped from the
 * captured UnlimitedPlanEntry, using the view model's ResourceProvider.
 */
package app.plan.details;

import app.common.contract.ResourceProvider;
import app.model3.UnlimitedPlanEntry;
import app.plan.mapper.PlanDetailsMapper2Kt;

import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsViewModel;

import kotlin.jvm.functions.Function1;

public final class PlanDetailsStateMapper implements Function1 {
    public final UnlimitedPlanEntry unlimitedPlanEntry;
    public final PlanDetailsViewModel viewModel;

    public PlanDetailsStateMapper(UnlimitedPlanEntry unlimitedPlanEntry, PlanDetailsViewModel viewModel) {
        this.unlimitedPlanEntry = unlimitedPlanEntry;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PlanScreenUiState planScreenUiState = (PlanScreenUiState) obj;
        // The provider is read from the view model at invoke time, not when the mapper is built.
        ResourceProvider resourceProvider = this.viewModel.resourceProvider;
        // The mask 65535 sets the low sixteen bits, so the first sixteen fields keep the incoming
        // state's values and the null, zero and false arguments in those places go unused; only
        // the seventeenth field takes the mapped plan.
        return PlanScreenUiState.copy$default(planScreenUiState, null, null, null, null, null, 0.0d, null, null, false, false, null, null, null, null, false, false, PlanDetailsMapper2Kt.mapUnlimitedPlan(this.unlimitedPlanEntry, resourceProvider), 65535);
    }
}
