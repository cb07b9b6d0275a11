/*
 * Immutable state read by ForgotPasswordContent; by default the email is empty and every flag is
 * false.
 */
package app.auth.ui


data class UiState(
    val email: String = "",
    val btnEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val showSentDialog: Boolean = false
) : mvi.UiState
