package com.velrato.feature_user_checkout.presentation

import android.util.Patterns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.velrato.core.navigation.CountriesCodeRoute
import com.velrato.core.navigation.args.CountryCodeResultArgs
import navigator.valuesOf
import com.velrato.core.navigation.UserCheckoutRoute
import com.velrato.feature_user_checkout.presentation.UserCheckoutContract.Field
import com.velrato.feature_user_checkout.presentation.UserCheckoutContract.FieldState
import dagger.hilt.android.lifecycle.HiltViewModel
import com.velrato.rep_user.domain.UserCheckoutRepository.UserCheckoutData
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
import app.checkout.fragment.CountryUiState
import app.checkout.fragment.FieldValueUpdate
import app.checkout.fragment.UiState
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
) : MviViewModel<UiState, UserCheckoutAction, Nothing>(UiState()) {

    private val exceptionHandler = ExceptionHandler()
    /**
     * Each field is recorded at most once, on first focus.
     */
    private val touchedFields = mutableListOf<Field>()
    private val route: UserCheckoutRoute.UserCheckout = savedStateHandle.requireRouteFromSavedState()

    init {
        viewModelScope.launch(exceptionHandler) {
            // OnViewDestroyed turns InProgress into Canceled, so InProgress marks a checkout left
            // unfinished.
            userCheckoutManager.status = UserCheckoutManager.CheckoutStatus.InProgress
        }

        viewModelScope.launch(exceptionHandler) {
            val isAuthorized = getUserStatusUseCase.userRepository.isLoggedIn()
            // The stored user data is only read for the prefill while isAuthorized is false
            val firstName = if (isAuthorized.not()) getUserDataUseCase.userRepository.getCurrentUserData()?.name else null
            val lastName = if (isAuthorized.not()) getUserDataUseCase.userRepository.getCurrentUserData()?.surname else null
            val email = if (isAuthorized.not()) getUserDataUseCase.userRepository.getCurrentUserData()?.email else null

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
            getUserCheckoutData.userCheckoutRepository.getCheckoutData().countryIsoCode?.let { iso ->
                val name = FlagResources.getCountryName(resources, iso)
                updateState { copy(country = CountryUiState(iso, name)) }
            }

            // Validate the prefilled email so its state shows without any user input.
            updateFieldState(UserCheckoutContract.Field.Email)
        }
    }

    override fun onAction(action: UserCheckoutAction) {
        when (action) {
            is UserCheckoutAction.OnValueChange -> {
                // The value must be written first because updateFieldState reads it from
                // currentState.
                updateState { FieldValueUpdate(action.field, action.value)(it) }
                updateFieldState(action.field)
            }

            is UserCheckoutAction.OnFieldFocused -> {
                if (action.field !in touchedFields) touchedFields.add(action.field)
            }

            UserCheckoutAction.OnSelectCountryClick -> {
                // The picked country comes back as a navigation result under this key.
                navigator.navigate(
                    CountriesCodeRoute.CountryCode(
                        "user_checkout_country_code"
                    )
                )
            }

            UserCheckoutAction.OnConfirmClick -> {
                viewModelScope.launch(exceptionHandler) {
                    // If the save throws, the handler logs it and the status stays InProgress,
                    // with no navigation.
                    setUserCheckoutData.userCheckoutRepository.saveCheckoutData(
                        UserCheckoutData(
                            firstName = currentState.firstName,
                            lastName = currentState.lastName,
                            email = currentState.email,
                            countryIsoCode = currentState.country?.countryIso,
                            city = currentState.city,
                            address = currentState.address,
                            zipCode = currentState.zipCode,
                        )
                    )
                    // Finished must be set before navigateUp so the destroy handler, which only
                    // changes InProgress, keeps it.
                    userCheckoutManager.status = UserCheckoutManager.CheckoutStatus.Finished
                    navigator.navigateUp()
                }
            }

            UserCheckoutAction.OnBackClick -> {
                navigator.navigateUp()
            }

            // The country picked on the country-code screen (its result, see collectResults).
            is UserCheckoutAction.OnCountryCodeSelected -> {
                updateState { copy(country = CountryUiState(action.country.countryShortCode, action.country.countryName)) }
            }

            UserCheckoutAction.OnViewDestroyed -> {
                viewModelScope.launch(exceptionHandler) {
                    val status = userCheckoutManager.status
                    if (status is UserCheckoutManager.CheckoutStatus.InProgress) {
                        userCheckoutManager.status = UserCheckoutManager.CheckoutStatus.Canceled
                    }
                }
            }
        }
    }

    override suspend fun collectResults() {
        // The country picked on the screen OnSelectCountryClick opens comes back under its key.
        navigator.observeResult("user_checkout_country_code").valuesOf<CountryCodeResultArgs>()
            .collect(CountryCodeResultCollector<CountryCodeResultArgs>(this))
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
        updateState { copy(fieldStates = fieldStates + (Field.Email to fieldState)) }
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
