/*
 * State transform that applies the price and currency of whatever plan the shared Ref holds when
 * it is called, then applies the position.
 */
package app.plan.details

import app.model3.EsimBundleEntry
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsViewModel
import kotlin.jvm.internal.Ref

 class PlanRefUpdater(
    private val viewModel: PlanDetailsViewModel,
    private val planRef: Ref.ObjectRef<EsimBundleEntry?>,
    private val position: Int,
) : (PlanScreenUiState) -> PlanScreenUiState {
    override fun invoke(current: PlanScreenUiState): PlanScreenUiState {
        // The Ref is read on each call, so later writes to it apply; a null plan gives 0.0 USD.
        val selectedPlan = planRef.element
        val updated = viewModel.withPrice(
            state = current,
            price = selectedPlan?.price ?: 0.0,
            currency = selectedPlan?.currency ?: "USD",
        )
        return viewModel.withPosition(updated, position)
    }
}
