/*
 * Holds the forgot-password UiState and turns actions into state updates, effects and navigation.
 * Sending hides the keyboard, sets loading and starts the reset request in viewModelScope.
 * reportEmailSent and reportSendError end a request by clearing loading, then show the sent dialog
 * or an error toast.
 */
package com.velrato.feature_auth.presentation.forgot

import androidx.lifecycle.viewModelScope
import app.auth.domain.SendPasswordResetEmailUseCase
import app.auth.ui.UiState
import app.common.contract.ResourceProvider
import app.nav.result.RouteNavigator
import app.ui3.MviViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    val resProvider: ResourceProvider,
    internal val sendPasswordResetEmailUseCase: SendPasswordResetEmailUseCase,
    private val navigator: RouteNavigator
    ) : MviViewModel<UiState, ForgotPasswordAction, ForgotPasswordEffect>(UiState()) {

    /**
     * Loading is cleared first so the send guard no longer blocks a retry after the error.
     */
    fun reportSendError(message: String) {
        updateState { copy(isLoading = false) }
        sendEffect(ForgotPasswordEffect.ShowErrorToast(message))
    }

    /**
     * Clears loading and shows the sent dialog; dismissing it goes back.
     */
    fun reportEmailSent() {
        updateState { copy(isLoading = false, showSentDialog = true) }
    }

    override fun onAction(action: ForgotPasswordAction) {
        when (action) {
            is ForgotPasswordAction.OnEmailChanged -> updateState {
                // For example, typing "a" enables the button, and deleting it back to "" disables
                // it again.
                copy(
                    email = action.value,
                    btnEnabled = action.value.isNotEmpty()
                )
            }

            ForgotPasswordAction.OnSendClick -> {
                val email = state.value.email
                // Skips an empty email and repeated taps while a request is in flight, since
                // isLoading stays true until a report method clears it.
                if (email.isEmpty() || state.value.isLoading) return
                sendEffect(ForgotPasswordEffect.HideKeyboard)
                updateState { copy(isLoading = true) }
                viewModelScope.launch {
                    sendPasswordReset(email)
                }
            }

            ForgotPasswordAction.OnBackClick -> navigator.navigateUp()

            ForgotPasswordAction.OnDismissSentDialog -> {
                // The email is cleared before leaving, so the form starts empty if this view model
                // instance is shown again.
                updateState { copy(showSentDialog = false, email = "") }
                navigator.navigateUp()
            }
        }
    }

}
