/*
 * Drives a screen where the user types an email and submits it. Each text change goes through
 * reduce, which stores the email and enables the button only when the text is non-blank.
 * onContinueClicked submits the stored email through the use case on viewModelScope, setting
 * loading on before the call and off after the result. On success it logs an analytics event and
 * pops back to the MeldarexVerification route; on failure it emits a message string on effects.
 */
package com.velrato.second_phone_verification.email_verification.presentation

import androidx.lifecycle.viewModelScope
import app.common.contract.ResourceProvider
import app.model3.Result2
import app.nav.result.RouteNavigator
import app.ui3.BaseViewModel
import mvi.UiAction
import mvi.UiState
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.second_phone_verification.R
import com.velrato.second_phone_verification.email_verification.domain.usecases.AddKycEmailUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class EmailVerificationViewModel(
    private val analyticsManager: AnalyticsManager,
    val navigator: RouteNavigator,
    private val addKycEmailUseCase: AddKycEmailUseCase,
    private val resProvider: ResourceProvider
): BaseViewModel<EmailVerificationViewModel.ViewState, EmailVerificationViewModel.ViewAction>(EmailVerificationViewModel.ViewState()) {
    val actions = MutableSharedFlow<Unit>()
    /**
     * Carries one-off error messages. A message from the server is used when present, otherwise a
     * generic resource string.
     */
    val effects = MutableSharedFlow<String>()

    init {
        analyticsManager.logEvent("kyc_meldarex_add_email_show")
    }

    data class ViewState(
        val email: String = "",
        val isLoading: Boolean = false,
        val btnEnable: Boolean = false
    ) : UiState

    sealed class ViewAction : UiAction {
        class SetLoading(val loading: Boolean): ViewAction()
        data class UpdateTextual(val value: String): ViewAction()
    }

    /**
     * Each new state is a copy of the current viewState. For example, typing "  " stores that text
     * but leaves btnEnable false, while "a@b" sets it true.
     */
    override fun reduce(viewAction: ViewAction): ViewState {
        return when(viewAction) {
            is ViewAction.SetLoading -> viewState.copy(isLoading = viewAction.loading)
            is ViewAction.UpdateTextual -> viewState.copy(
                email = viewAction.value,
                btnEnable = viewAction.value.isNotBlank()
            )
        }
    }

    fun onContinueClicked() {
        viewModelScope.launch {
            dispatch(ViewAction.SetLoading(true))
            // The email is read from viewState once, when this coroutine runs, so later typing
            // does not change what is submitted.
            when(val result = addKycEmailUseCase.addEmail(viewState.email)) {
                is Result2.Success -> {
                    analyticsManager.logEvent("kyc_meldarex_add_email_submit")
                    throttleClick { navigator.popUpTo(SecondPhoneRoute.MeldarexVerification::class, true, null) }
                }
                is Result2.Failure -> effects.emit(result.message ?: resProvider.getString(R.string.base_error_unable_to_proceed))
                Result2.NetworkFailure -> effects.emit(resProvider.getString(R.string.base_error_network_or_server))
            }
            // Reached after each of the three result branches, so the loading flag is cleared
            // after failures as well as success.
            dispatch(ViewAction.SetLoading(false))
        }
    }
}
