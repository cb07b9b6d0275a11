/*
 * State transform that applies a plan's price, defaulting to 0.0 USD when the plan is null, clears
 * the loading and error fields, then applies the position.
 */
package app.plan.details

import app.model3.EsimBundleEntry
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsViewModel

class PlanPriceUpdater(
    private val viewModel: PlanDetailsViewModel,
    private val plan: EsimBundleEntry?,
    private val position: Int,
) : (PlanScreenUiState) -> PlanScreenUiState {
    override fun invoke(current: PlanScreenUiState): PlanScreenUiState {
        val updated = viewModel.withPrice(current, plan?.price ?: 0.0, plan?.currency ?: "USD")
            .copy(isBundleLoading = false, error = null)
        return viewModel.withPosition(updated, position)
    }
}
