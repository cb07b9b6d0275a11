/*
 * Holds the title, image source and optional subtitle for the plan header.
 */
package app.plan.details

data class PlanHeaderUiState(
    val title: String = "",
    val isLocal: Boolean = false,
    val imageUrl: String = "",
    val imageRes: Int = 0,
    val subtitle: String? = null,
)
