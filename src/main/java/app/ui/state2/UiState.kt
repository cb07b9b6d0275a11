/*
 * Immutable screen state with a confirm-step flag and a code, starting as false and empty.
 */
package app.ui.state2

data class UiState(
    val isConfirmStep: Boolean = false,
    val code: String = "",
) : mvi.UiState
