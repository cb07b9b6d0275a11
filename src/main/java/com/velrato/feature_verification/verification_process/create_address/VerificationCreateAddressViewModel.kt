/*
 * Drives the create-address step of verification. handleAction folds screen actions into
 * AddressUiState through updateState, and on continue it submits the entered fields through the
 * use case. The verification number must arrive through OnArgsReceived before continue does
 * anything. A success emits AddressCreated with the returned sid, and errors open a popup through
 * the navigator. The loading flag blocks double submission.
 */
package com.velrato.feature_verification.verification_process.create_address

import androidx.lifecycle.viewModelScope
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.feature_verification.R
import app.verification.ui.AddressUiState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.Logger
import app.nav.result.RouteNavigator
import app.ui.common.createPopup
import app.common.contract.ResourceProvider
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.feature_verification.domain.CreateAddressUseCase
import app.ui3.MviViewModel

class VerificationCreateAddressViewModel(
    private val createAddressUseCase: CreateAddressUseCase,
    private val resProvider: ResourceProvider,
    val analyticsManager: AnalyticsManager,
    private val navigator: RouteNavigator,
) : MviViewModel<AddressUiState, CreateAddressAction, CreateAddressEffect>(AddressUiState())
{

    /**
     * Set from the first OnArgsReceived only, and kept outside the UI state.
     */
    private var verificationNumber: VerificationNumber? = null

    /**
     * Makes the address show event log once per view model instance, even if the screen is shown
     * again.
     */
    private var addressShown: Boolean = false

    /**
     * Registered under CoroutineExceptionHandler.Key, the key that coroutines use to find the
     * handler in a context.
     */
    private val exceptionHandler = CreateAddressExceptionHandler(CoroutineExceptionHandler.Key)

    // Logs failures of the address creation coroutine instead of crashing
    private class CreateAddressExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.d(exception)
        }
    }

    override fun handleAction(action: CreateAddressAction) {
        when (action) {
            is CreateAddressAction.OnArgsReceived -> {
                // Only the first number is kept, so a second delivery does not reset the number or
                // the state.
                if (verificationNumber == null) {
                    verificationNumber = action.number
                    updateState { it.withNumber(action.number) }
                }
            }

            CreateAddressAction.OnScreenShown -> {
                if (addressShown.not()) {
                    addressShown = true
                    analyticsManager.logEvent("kyc_identify_address_show")
                }
            }

            is CreateAddressAction.OnFieldChange -> updateState { it.withFieldChange(action.field, action.value) }
            CreateAddressAction.OnMayContactClick -> updateState { it.withToggledMayContact() }
            CreateAddressAction.OnContinueClick -> {
                // The request reads every field from this state, which is read before loading is
                // switched on.
                val current = currentState
                // Without a received number there is nothing to submit, so the tap is silently
                // dropped.
                val verificationNumber = verificationNumber ?: return
                // Ignores taps while a request is in flight, so double clicks cannot send
                // duplicate submissions.
                if (current.isLoading)
                    return

                // Set before launching, so a second tap that arrives before the coroutine starts
                // already sees loading.
                updateState { it.withLoading(true) }

                viewModelScope.launch(exceptionHandler) {
                    try {
                        // The use case's parameters are the address body's in order: the verification
                        // request uuid, the country, then the entered fields and the may-contact flag.
                        val result = createAddressUseCase.createAddress(
                            verificationNumber.uuid,
                            verificationNumber.countryCode,
                            current.customerName,
                            current.address,
                            current.city,
                            current.region,
                            current.postalCode,
                            current.mayContact,
                        )
                        // Only success emits an effect. Both failure kinds show a popup and change
                        // no state apart from loading, which the finally block clears.
                        when (result) {
                            is OperationResult.ResultSuccess ->  sendEffect(CreateAddressEffect.AddressCreated(result.data))
                            is OperationResult.ResultError -> {
                                // Uses the result's message, or falls back to the generic
                                // unknown-error string when that message is null.
                                navigator.navigate(createPopup(
                                    6, result.message ?: resProvider.getString(R.string.e_unknown), null
                                ))
                            }
                            is OperationResult.ResultNetworkError -> {
                                // Network failures always show the check-connection text.
                                navigator.navigate(createPopup(
                                    6, resProvider.getString(R.string.validation_api_e_check_connection), null
                                ))
                            }
                        }
                    }
                    finally { updateState { it.withLoading(false) } }
                }
            }
        }
    }

    companion object {
        /**
         * Kept on the companion so callers can read it without a view model instance.
         */
        val supportedCountryCodes = listOf("CA", "US", "GB")
    }
}
