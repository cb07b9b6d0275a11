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
import app.navigation.mapper.toEsimBundle
import app.navigation.requireRouteFromSavedState
import app.checkout.fragment.CountryUiState
import app.checkout.fragment.DiscountUiState
import app.locale.formatCurrency
import app.locale.formatUpToTwo
import com.velrato.core.navigation.args.CheckoutPurchaseArgs
import com.velrato.feature_user_checkout.domain.CheckoutPurchase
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

        // What is bought comes with the route: the summary and its price rows are set from it.
        updateState { withPurchase(route.checkoutPurchase) }
    }

    /**
     * The state with the purchase, its price rows and its total as texts in the purchase's
     * currency. A number purchase paid partly with coins also shows the coins used.
     */
    private fun UiState.withPurchase(args: CheckoutPurchaseArgs): UiState = when (args) {
        is CheckoutPurchaseArgs.TopUpPurchase -> {
            // A top-up has no discount and no coins; its subtotal and total are both the price.
            val price = formatCurrency(args.price, args.currency)
            copy(
                purchase = CheckoutPurchase.TopUpPurchase(args.coins, args.price, args.currency),
                subtotalText = price,
                totalText = price,
                discount = null,
                tokensText = null,
            )
        }
        is CheckoutPurchaseArgs.MobilePurchase -> {
            // For example, a full price of 20 with 15 percent off gives a total of 17, so the
            // discount is 3.
            val total = args.fullPrice * (100 - args.discountPercent) / 100
            copy(
                purchase = CheckoutPurchase.MobilePurchase(
                    args.bundle.toEsimBundle(), args.discountPercent, args.fullPrice, args.currency
                ),
                subtotalText = formatCurrency(args.fullPrice, args.currency),
                totalText = formatCurrency(total, args.currency),
                // The discount row appears only for a positive percent.
                discount = if (args.discountPercent > 0) DiscountUiState(
                    percentText = "-${args.discountPercent}%",
                    amountText = "-" + formatCurrency(args.fullPrice - total, args.currency),
                    isAmountHighlighted = true,
                ) else null,
                tokensText = null,
            )
        }
        is CheckoutPurchaseArgs.NumberPurchase -> {
            val discountAmount = args.fullPrice - args.totalCost
            // toInt() drops any fraction of the percent.
            val discountPercent = (discountAmount / args.fullPrice * 100).toInt()
            copy(
                purchase = CheckoutPurchase.NumberPurchase(
                    args.countryIso, args.monthCount, args.phoneNumber, args.fullPrice,
                    args.phoneCount, args.currency, args.totalCost, args.usedCoins
                ),
                subtotalText = formatCurrency(args.fullPrice, args.currency),
                totalText = formatCurrency(args.totalCost, args.currency),
                // A zero percent gives a plain "0%" row; a negative one keeps the amount row
                // without a percent text.
                discount = if (discountPercent == 0) DiscountUiState(null, "0%", false)
                else DiscountUiState(
                    percentText = if (discountPercent > 0) "-$discountPercent%" else null,
                    amountText = "-" + formatCurrency(discountAmount, args.currency),
                    isAmountHighlighted = true,
                ),
                // The coins row appears only when coins were used.
                tokensText = if (args.usedCoins > 0) formatUpToTwo(args.usedCoins) else null,
            )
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
        // Confirm is enabled only for a valid email: an empty or malformed one keeps it off.
        updateState { copy(fieldStates = fieldStates + (Field.Email to fieldState), isConfirmEnabled = fieldState == FieldState.Success) }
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
