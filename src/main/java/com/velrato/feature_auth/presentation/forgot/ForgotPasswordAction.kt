/*
 * Lists the user intents the forgot-password view model handles: editing the email, sending, going
 * back and dismissing the sent dialog.
 */
package com.velrato.feature_auth.presentation.forgot

import mvi.UiAction

sealed interface ForgotPasswordAction : UiAction {
    data class OnEmailChanged(val value: String) : ForgotPasswordAction
    data object OnSendClick : ForgotPasswordAction
    data object OnBackClick : ForgotPasswordAction
    data object OnDismissSentDialog : ForgotPasswordAction
}
