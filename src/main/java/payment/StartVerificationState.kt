package payment

import mvi.UiState

/**
 * State of the screen that starts a number's identity verification: whether the user has confirmed
 * the terms (Proceed works only then) and whether the requirements request is running.
 */
data class StartVerificationState(
    val isValid: Boolean,
    val isLoading: Boolean
) : UiState
