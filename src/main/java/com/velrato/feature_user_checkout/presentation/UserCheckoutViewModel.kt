package com.velrato.feature_user_checkout.presentation

import android.util.Patterns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.velrato.core.navigation.CountriesCodeRoute
import com.velrato.core.navigation.UserCheckoutRoute
import com.velrato.feature_user_checkout.presentation.UserCheckoutContract.Field
import com.velrato.feature_user_checkout.presentation.UserCheckoutContract.FieldState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.model3.UserCheckoutDataEntry
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import app.locale.FlagResources
import logging.Logger
import com.velrato.feature_user_checkout.domain.UserCheckoutManager
import app.ui3.MviViewModel
import app.nav.result.RouteNavigator
import app.common.contract.ResourceProvider
import app.navigation.requireRouteFromSavedState
import state.Country
import app.checkout.fragment.FieldValueUpdate
import state.UiState
import app.user.CheckoutRestoreUseCase
import app.user.CheckoutStatusUseCase
import app.user.UserAuthUseCase
import app.user.UserProfileUseCase

/**
 * Screen state for the checkout form; every coroutine here runs with exceptionHandler, so a
 * failure is logged and ends that coroutine silently.
 */
@HiltViewModel
class UserCheckoutViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val resources: ResourceProvider,
    private val userCheckoutManager: UserCheckoutManager,
    private val getUserDataUseCase: UserProfileUseCase,
    private val getUserStatusUseCase: UserAuthUseCase,
    private val getUserCheckoutData: CheckoutStatusUseCase,
    private val setUserCheckoutData: CheckoutRestoreUseCase,
    private val navigator: RouteNavigator
) : MviViewModel<UiState, UiAction2, Nothing>(UiState()) {

    private val exceptionHandler = ExceptionHandler()
    /**
     * Each field is recorded at most once, on first focus.
     */
    private val touchedFields = mutableListOf<Field>()
    private val route: UserCheckoutRoute.UserCheckout = savedStateHandle.requireRouteFromSavedState()

    init {
        // In this class only NetworkErrorResult clears isLoading.
        updateState { copy(isLoading = true) }
        viewModelScope.launch(exceptionHandler) {
            // OnViewDestroyed turns Initial into Idle, so Initial marks a checkout left
            // unfinished.
            userCheckoutManager.updateStatus(UserCheckoutManager.CheckoutStatus.Initial)
        }

        viewModelScope.launch(exceptionHandler) {
            val isAuthorized = getUserStatusUseCase.repository.isAuthorized()
            // The stored user data is only read for the prefill while isAuthorized is false
            val firstName = if (isAuthorized.not()) getUserDataUseCase.repository.getUser()?.name else null
            val lastName = if (isAuthorized.not()) getUserDataUseCase.repository.getUser()?.surname else null
            val email = if (isAuthorized.not()) getUserDataUseCase.repository.getUser()?.email else null

            // Missing values become empty strings, so the email check below yields None, not
            // Error.
            updateState {
                copy(
                    firstName = firstName ?: "",
                    lastName = lastName ?: "",
                    email = email ?: ""
                )
            }

            // Country is restored from saved checkout data; its display name is looked up from the
            // ISO code.
            getUserCheckoutData.repository.get().countryIso?.let { iso ->
                val name = FlagResources.getCountryName(resources, iso)
                updateState { copy(country = Country(name, iso)) }
            }

            // Validate the prefilled email so its state shows without any user input.
            updateFieldState(UserCheckoutContract.Field.Email)
        }
    }

    override fun onAction(action: UiAction2) {
        when (action) {
            is UiAction2.OnValueChange -> {
                // The value must be written first because updateFieldState reads it from
                // currentState.
                updateState(FieldValueUpdate(action.field, action.value))
                updateFieldState(action.field)
            }

            is UiAction2.OnFieldFocused -> {
                if (action.field !in touchedFields) touchedFields.add(action.field)
            }

            is UiAction2.OnSelectCountryClick -> {
                // The picked country comes back as a navigation result under this key.
                navigator.navigate(
                    CountriesCodeRoute.CountryCode(
                        "user_checkout_country_code"
                    )
                )
            }

            is UiAction2.EsimResult -> {
                viewModelScope.launch(exceptionHandler) {
                    // If the save throws, the handler logs it and the status stays Initial, with
                    // no navigation.
                    setUserCheckoutData.repository.save(
                        UserCheckoutDataEntry(
                            firstName = currentState.firstName,
                            lastName = currentState.lastName,
                            email = currentState.email,
                            countryIso = currentState.country?.countryIso,
                            city = currentState.city,
                            address = currentState.address,
                            zipCode = currentState.zipCode,
                        )
                    )
                    // Confirmed must be set before navigateUp so the destroy handler, which only
                    // changes Initial, keeps it.
                    userCheckoutManager.updateStatus(UserCheckoutManager.CheckoutStatus.Confirmed)
                    navigator.navigateUp()
                }
            }

            is UiAction2.ErrorResult -> {
                navigator.navigateUp()
            }

            is UiAction2.OnViewDestroyed -> {
                viewModelScope.launch(exceptionHandler) {
                    val status = userCheckoutManager.status
                    if (status is UserCheckoutManager.CheckoutStatus.Initial) {
                        userCheckoutManager.updateStatus(UserCheckoutManager.CheckoutStatus.Idle)
                    }
                }
            }

            is UiAction2.NetworkErrorResult -> {
                updateState { copy(isLoading = false) }
            }
        }
    }

    private fun updateFieldState(field: Field) {
        // Only the email field has a validation state.
        if (field != Field.Email) return

        val fieldState = when {
            currentState.email.isEmpty() -> FieldState.None
            currentState.email.isNotEmpty() &&
                Patterns.EMAIL_ADDRESS.matcher(currentState.email).matches() -> FieldState.Success

            else -> FieldState.Error
        }
        updateState { copy(emailState = fieldState) }
    }

    private class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        /**
         * Logs and swallows the exception so it never reaches the default handler.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.d(exception)
        }
    }
}
