/*
 * Drives the step where the user fills in the identity fields needed for verification and submits
 * them to create an end user. Navigation arguments supply the verification number once, and the
 * requirement read from the KYC store becomes the field descriptors held in state. Each field edit
 * rewrites the matching value and recomputes whether Continue is enabled. Continue, once arguments
 * have arrived and no request is running, sends the country code, end-user type and a map of field
 * codes to values to the use case, then either emits EndUserCreated or opens an error popup.
 */
package com.velrato.feature_verification.verification_process.create_user

import androidx.lifecycle.viewModelScope
import app.common.contract.ResourceProvider
import com.velrato.feature_verification.domain.CreateEndUserUseCase
import com.velrato.feature_verification.domain.KycDataStore
import app.verification.model.FieldDescriptor
import verification.UiState as VerificationUiState
import logging.Logger2
import com.velrato.lib_android_base.domain.OperationResult
import app.nav.result.RouteNavigator
import app.ui.common.createPopup
import app.ui3.MviViewModel
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.feature_verification.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class VerificationCreateUserViewModel(
    val createEndUserUseCase: CreateEndUserUseCase,
    val kycDataStore: KycDataStore,
    val resProvider: ResourceProvider,
    val analyticsManager: AnalyticsManager,
    val navigator: RouteNavigator
) : MviViewModel<VerificationUiState, Action, Effect>(VerificationUiState()) {
    /**
     * Receives exceptions thrown inside the submit coroutine; by then the finally block has
     * already reset isLoading.
     */
    private val exceptionHandler = LocalExceptionHandler()

    /**
     * Only the first OnArgsReceived sets this, so later argument deliveries are ignored, and
     * Continue does nothing while it is null.
     */
    private var verificationNumber: VerificationNumber? = null

    /**
     * Limits the show event to one log per view model instance, however often OnScreenShown
     * arrives.
     */
    private var nameShowTracked = false

    override fun onAction(action: Action) {
        when (action) {
            is Action.OnArgsReceived -> {
                if (verificationNumber == null) {
                    verificationNumber = action.number
                    // With no stored proof request the handler returns here and leaves the state
                    // unchanged, yet the number stays set, so later arguments do not rebuild the
                    // fields.
                    val data = kycDataStore.getTwilioProofRequest() ?: return
                    val input = data.userRequirement
                    val datePlaceholder = resProvider.getString(R.string.placeholder_date)
                    // The date check is a case-sensitive substring match on the code: for example
                    // "birth_date" is marked as a date and gets the date placeholder, while
                    // "first_name" uses its own name as the placeholder.
                    val fields = input.detailedFields.map { fieldInfo ->
                        val isDateField = fieldInfo.code.contains("date")

                        // Date fields show a format hint instead of the field name
                        FieldDescriptor(
                            code = fieldInfo.code,
                            name = fieldInfo.name,
                            description = fieldInfo.description,
                            placeholder = if (isDateField) datePlaceholder else fieldInfo.name,
                            isDate = isDateField
                        )
                    }
                    // areAllFilled runs on the freshly built list, so Continue starts disabled
                    // when there are no fields or any value is blank.
                    updateState { state ->
                        // The requirement's name and description are the step's title and hint.
                        state.copy(title = input.name, description = input.description, fields = fields, isContinueEnabled = areAllFilled(fields))
                    }
                }
            }

            is Action.OnFieldChange -> {
                val code = action.code
                val value = action.value
                // Every field whose code equals the changed code gets the new value; an unknown
                // code changes no field.
                updateState { state ->
                    val updated = state.fields.map { field ->
                        if (field.code == code) field.copy(value = value) else field
                    }
                    // Continue is enabled once every field holds more than whitespace.
                    state.copy(fields = updated, isContinueEnabled = areAllFilled(updated))
                }
            }

            Action.OnScreenShown -> {
                if (!nameShowTracked) {
                    nameShowTracked = true
                    analyticsManager.logEvent("kyc_identify_name_show")
                }
            }

            Action.OnContinueClick -> {
                // Taps are ignored while a request is running, so only one create call is in
                // flight at a time.
                if (!currentState.isLoading) {
                    val number = verificationNumber

                    // The submission goes ahead only when the number, its country code and its
                    // end-user type are all non-null; if any is missing, nothing happens and no
                    // error is shown.
                    number?.let { number ->
                        number.countryCode?.let { nation ->
                            number.endUserType?.let { type ->
                                val inputFieldsMap = currentState.fields.associate { field ->
                                    field.code to field.value
                                }
                                // Marks the request as running, which the isLoading check above
                                // uses to reject further taps.
                                updateState { state ->
                                    state.copy(isLoading = true)
                                }
                                viewModelScope.launch(exceptionHandler) {
                                    try {
                                        // The service's parameters are the body's countryCode, type and
                                        // endUserAttributes, in that order.
                                        val result = createEndUserUseCase.createEndUser(
                                            nation,
                                            type,
                                            inputFieldsMap
                                        )

                                        when (result) {
                                            is OperationResult.ResultSuccess -> {
                                                sendEffect(Effect.EndUserCreated(result.data))
                                            }
                                            is OperationResult.ResultError -> {
                                                // The error's own message is used when present; if
                                                // it is null, the generic special-flow string is
                                                // shown instead.
                                                navigator.navigate(
                                                    createPopup(
                                                        flags = 6,
                                                        message = result.message ?: resProvider.getString(R.string.error_special_flow),
                                                        requestKey = null
                                                    )
                                                )
                                            }
                                            is OperationResult.ResultNetworkError -> {
                                                // A network failure is shown as an account-not-found
                                                // popup.
                                                navigator.navigate(
                                                    createPopup(
                                                        flags = 6,
                                                        message = resProvider.getString(R.string.error_account_not_found),
                                                        requestKey = null
                                                    )
                                                )
                                            }
                                        }
                                    } finally {
                                        // Runs after success, an error result or a thrown
                                        // exception alike, so loading is switched off whenever the
                                        // call ends.
                                        updateState { state ->
                                            state.copy(isLoading = false)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private class LocalExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger2.d(exception)
        }
    }

    /** One row of the user-details list: a section header, or a field with the text typed into it. */
    sealed interface UserRequirementUi {
        data class Header(val title: String?, val subtitle: String?) : UserRequirementUi
        data class Field(val detailedField: FieldDescriptor, val userInput: String) : UserRequirementUi
    }

    companion object {
        /**
         * Empty input gives false, so a step with no fields never enables Continue; otherwise each
         * value needs a non-whitespace character, e.g. " " fails and "a" passes.
         */
        fun areAllFilled(list: List<FieldDescriptor>): Boolean {
            if (list.isEmpty()) return false

            return list.all { it.value.isNotBlank() }
        }
    }
}
