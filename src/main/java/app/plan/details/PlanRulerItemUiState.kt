/*
 * Holds one ruler entry: a numeric key, its label and an info flag.
 */
package app.plan.details

data class PlanRulerItemUiState(
    val key: Int = 0,
    val label: String = "",
    val showInfo: Boolean = false,
)
