/*
 * Verification screen state: requirements plus submit and loading flags, both false by default.
 */
package ui.verification

import mvi.UiState

data class VerificationUiState(
    val requirements: List<RequirementUiState> = emptyList(),
    val isSubmitEnabled: Boolean = false,
    val isLoading: Boolean = false
) : UiState
