/*
 * Runs the verification process screen as an MVI view model: actions fill private fields and move
 * the UiState step, and the final step starts the KYC verification request. The expected order is
 * arguments first, then the end user sid, which moves the step to AddressConfirmation. The created
 * address then either moves to DocumentsValidation when stored proofs exist or starts verification
 * at once, and created documents also start it. Verification runs in viewModelScope under
 * isLoading, replaces the route with VerificationEnd on success, and reports failures as ShowToast
 * effects.
 */
package com.velrato.feature_verification.verification_process

import androidx.lifecycle.viewModelScope
import app.common.contract.ResourceProvider
import logging.Logger2
import com.velrato.lib_android_base.domain.OperationResult
import app.ui3.MviViewModel
import app.nav.result.RouteNavigator
import app.verification.PreviousStepMapper
import app.verification.VerificationUiState
import com.velrato.feature_verification.domain.InitiateKycVerifyUseCase
import com.velrato.feature_verification.domain.KycDataStore
import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.VerificationRoute
import com.velrato.core.navigation.args.PopupArgs
import com.velrato.core.navigation.args.PopupButtonArgs
import com.velrato.core.navigation.args.PopupTextArgs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class VerificationProcessViewModel(
    private val initiateKycVerifyUseCase: InitiateKycVerifyUseCase,
    private val resProvider: ResourceProvider,
    private val kycDataStore: KycDataStore,
    val navigator: RouteNavigator
) : MviViewModel<VerificationUiState, VerificationProcessAction, VerificationProcessEffect>(
    VerificationUiState()
) {
    /**
     * Set only by the first OnArgsReceived; later arguments are ignored even if they differ.
     */
    private var verificationNumber: VerificationNumber? = null
    /**
     * True when the stored proof request already has proofs; it decides what follows address
     * creation.
     */
    private var hasExistingDocs = false
    private var endUserSid: String? = null
    private var docsSids: List<String> = emptyList()
    private fun handleArgs(number: VerificationNumber) {
        if (verificationNumber == null) {
            verificationNumber = number
            // Without a stored proof request the screen closes with a toast. Because
            // verificationNumber is already set, repeated arguments never retry this check.
            val existingProofRequest = kycDataStore.getTwilioProofRequest() ?: run {
                sendEffect(VerificationProcessEffect.CloseWithToast())
                return
            }
            hasExistingDocs = existingProofRequest.proofs.isNotEmpty()
        }
    }

    /**
     * Stops the back popup from being navigated to twice; the close, dismiss and stay actions
     * clear it.
     */
    private var backPopupShown = false

    override fun handleAction(action: VerificationProcessAction) {
        when (action) {
            is VerificationProcessAction.OnArgsReceived -> handleArgs(action.number)
            is VerificationProcessAction.OnBackClick -> {
                if (!backPopupShown) {
                    backPopupShown = true
                    navigator.navigate(
                        CommonRoute.Popup(
                            popup = PopupArgs(
                                title = PopupTextArgs.Res(R.string.verification_back_popup_title),
                                message = PopupTextArgs.Res(R.string.verification_back_popup_text),
                                endButton = PopupButtonArgs(PopupTextArgs.Res(app.ui.R.string.global_action_leave), null),
                                startButton = PopupButtonArgs(PopupTextArgs.Res(app.ui.R.string.continue_verification), null)
                            ),
                            requestKey = "verification_back_popup"
                        )
                    )
                }
            }
            VerificationProcessAction.OnBackPopupCloseClick -> {
                backPopupShown = false
                // The index follows the Step enum order. Index 0, or -1 for a step missing from
                // entries, leaves the screen; index 2 applies PreviousStepMapper(2) to the state
                // instead.
                val stepIndex = VerificationProcessContract.Step.entries.indexOf(currentState.step)
                if (stepIndex > 0) {
                    updateState { PreviousStepMapper(stepIndex)(it) }
                } else {
                    navigator.navigateUp()
                }
            }
            VerificationProcessAction.OnBackPopupDismissed,
            VerificationProcessAction.OnBackPopupStayClick -> backPopupShown = false
            VerificationProcessAction.OnCloseToastShown -> navigator.navigateUp()
            is VerificationProcessAction.OnDocumentsCreated -> {
                docsSids = action.sids
                validateAllDataAndVerify(isDocsUpload = true)
            }
            is VerificationProcessAction.OnAddressCreated -> {
                val addressSid = action.sid
                // With existing proofs the flow collects documents first; otherwise it verifies
                // without requiring any document sids.
                if (hasExistingDocs) {
                    updateState { copy(step = VerificationProcessContract.Step.DocumentsValidation) }
                } else {
                    validateAllDataAndVerify(false)
                }
            }
            is VerificationProcessAction.OnEndUserCreated -> {
                endUserSid = action.sid
                updateState { copy(step = VerificationProcessContract.Step.AddressConfirmation) }
            }
        }
    }

    fun validateAllDataAndVerify(isDocsUpload: Boolean) {
        // Drops repeat calls while a request is already running.
        if (currentState.isLoading) return
        try {
            // Missing inputs become exceptions, and the catch below turns their messages into
            // ShowToast effects.
            val kycUuid = verificationNumber?.uuid ?: throw Exception("Kyc uuid is null")
            val userSid = endUserSid ?: throw Exception("User sid is null")
            val docSids = docsSids
            // Documents are required only on the upload path; the address path passes false and
            // may verify with an empty list.
            if (isDocsUpload && docSids.isEmpty()) {
                throw Exception("Docs sids is empty")
            }
            // Exceptions escaping the coroutine go to exceptionHandler, which passes them to
            // Logger2.d.
            viewModelScope.launch(exceptionHandler) {
                initiateKycVerify(kycUuid, userSid, docSids)
            }
        } catch (e: Exception) {
            e.message?.let { sendEffect(VerificationProcessEffect.ShowToast(it)) }
        }
    }

    private suspend fun initiateKycVerify(kycUuid: String, userSid: String, docsSids: List<String>) {
        // isLoading is set before the use case call, so validateAllDataAndVerify rejects new calls
        // until the finally block runs.
        updateState { copy(isLoading = true) }
        try {
            when (val res = initiateKycVerifyUseCase.initiateKycVerify(kycUuid, userSid, docsSids)) {
                is OperationResult.ResultSuccess -> navigator.navigate(VerificationRoute.VerificationEnd(), NavMode.Replace)
                is OperationResult.ResultError -> sendEffect(VerificationProcessEffect.ShowToast(res.message ?: resProvider.getString(R.string.error_api_generic)))
                OperationResult.ResultNetworkError -> sendEffect(VerificationProcessEffect.ShowToast(resProvider.getString(R.string.error_network_offline)))
            }
        } finally {
            // Runs after success, an error result or a thrown exception, so later verification
            // attempts are not blocked.
            updateState { copy(isLoading = false) }
        }
    }

    /**
     * Coroutine exception handler that only logs the exception and sends no effect or state
     * change.
     */
    private class ExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger2.d(exception)
        }
    }
    /**
     * Registered under the CoroutineExceptionHandler key, so the coroutine context uses it as its
     * exception handler.
     */
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler)
}
