/*
 * State of the confirmation screen: email, code, request flags, error text and resend cooldown.
 */
package app.auth.verification

import mvi.UiState

data class ConfirmUiState(
    val email: String = "",
    val code: String = "",
    val isConfirming: Boolean = false,
    val isResending: Boolean = false,
    val errorText: String? = null,
    val cooldownSeconds: Int = 0
) : UiState {

    /**
     * Resend needs a zero cooldown and no confirm or resend request running.
     */
    val canResend: Boolean
        get() = cooldownSeconds == 0 && !isResending && !isConfirming
}
