/*
 * Finds the first plan whose key string equals the clicked id and calls onPlanSelected only if its
 * showInfo is true.
 */
package plan.details.ui

import app.plan.details.PlanRulerItemUiState

internal class PlanIdClickHandler(
    private val plans: List<PlanRulerItemUiState>,
    private val onPlanSelected: () -> Unit
) : (String) -> Unit {
    override fun invoke(id: String) {
        val item = plans.firstOrNull { it.key.toString() == id }
        if (item?.showInfo == true) onPlanSelected()
    }
}
