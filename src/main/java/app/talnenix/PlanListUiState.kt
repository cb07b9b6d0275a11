/*
 * Immutable plan list screen state; every field defaults to empty or false.
 */
package app.talnenix

import mvi.UiState

data class PlanListUiState(
    val title: String = "",
    val plans: List<TalneNixCardUi> = emptyList(),
    val isLoading: Boolean = false,
) : UiState {
    /**
     * Prints the fields under the label UiState, not the class name.
     */
    override fun toString(): String =
        "UiState(title=$title, plans=$plans, isLoading=$isLoading)"
}
