/*
 * Drives the start-verification screen. It keeps the number from the first arguments it receives,
 * toggles a confirmation flag, and on proceed fetches KYC requirements. A successful fetch
 * navigates to the verification process with NavMode.Replace, and a failed one shows an error
 * popup. State holds isValid (the confirmation flag) and isLoading (a request is in flight), and
 * both start false. Link taps become OpenUrl effects for the screen to handle.
 */
package com.velrato.feature_verification.verification_start

import androidx.lifecycle.viewModelScope
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.VerificationRoute
import com.velrato.feature_verification.R
import com.velrato.feature_verification.domain.usecase.FetchTwillioKycRequirementsUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import logging.Logger2
import app.navigation.mapper.toVerificationNumberArgs
import app.ui3.MviViewModel
import app.ui.common.createPopup
import app.common.contract.ResourceProvider
import app.model3.Result2
import app.nav.result.RouteNavigator
import payment.StartVerificationState

class StartVerificationViewModel(
    private val analyticsManager: AnalyticsManager,
    private val fetchKycRequirementsUseCase: FetchTwillioKycRequirementsUseCase,
    private val resProvider: ResourceProvider,
    private val navigator: RouteNavigator
) : MviViewModel<StartVerificationState, StartVerificationAction, StartVerificationEffect>(
    StartVerificationState(isValid = false, isLoading = false)
) {
    /**
     * Attached to the fetch coroutine so an uncaught exception is logged instead of crashing,
     * while the finally block still clears isLoading.
     */
    private val exceptionHandler = ExceptionHandler()

    private var verificationNumber: VerificationNumber? = null

    override fun onAction(action: StartVerificationAction) {
        when (action) {
            is StartVerificationAction.OnArgsReceived -> {
                // Only the first OnArgsReceived is kept, so repeated delivery neither replaces the
                // number nor logs the show event again.
                if (verificationNumber == null) {
                    verificationNumber = action.number
                    analyticsManager.logEvent("kyc_id_tutorial_show")
                }
            }
            StartVerificationAction.OnBackClick -> navigator.navigateUp()
            StartVerificationAction.OnProceedClick -> onProceedClick()
            // Each confirm tap flips isValid, and onProceedClick requires it to be true.
            StartVerificationAction.OnConfirmClick -> updateState { copy(isValid = !isValid) }
            is StartVerificationAction.OnLinkClick -> sendEffect(StartVerificationEffect.OpenUrl(action.url))
        }
    }

    private fun onProceedClick() {
        val number = verificationNumber
        // Proceed is ignored until a number has arrived and the user has confirmed, and also while
        // a request is running; isLoading is set before launching, so rapid taps start only one
        // fetch.
        if (number == null || !currentState.isValid || currentState.isLoading) return

        updateState { copy(isLoading = true) }
        viewModelScope.launch(exceptionHandler) {
            try {
                when (val result = fetchKycRequirementsUseCase(number)) {
                    is Result2.Success -> {
                        val args = number.toVerificationNumberArgs()
                        val route = VerificationRoute.VerificationProcess(args, "verification_verification_process")
                        navigator.navigate(route, NavMode.Replace)
                    }
                    is Result2.Failure -> {
                        // A failure without its own message falls back to the generic registration
                        // error string.
                        val message = result.message ?: resProvider.getString(R.string.error_verification_register)
                        navigator.navigate(createPopup(6, message, null))
                    }
                    is Result2.NetworkFailure -> {
                        navigator.navigate(createPopup(
                            6,
                            resProvider.getString(R.string.error_no_internet_connection),
                            null)
                        )
                    }
                }
            } finally {
                // Runs on success, failure, exception or cancellation, so isLoading never stays
                // true and further proceed taps are not blocked.
                updateState { copy(isLoading = false) }
            }
        }

    }

    private class ExceptionHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger2.logUncaught(exception)
        }
    }
}
