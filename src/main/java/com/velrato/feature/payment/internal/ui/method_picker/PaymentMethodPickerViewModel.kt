/*
 * Drives the payment method picker. It stores the navigation route from the first OnArgsReceived
 * and shows the price at once. It then loads provider methods in the background and appends an
 * optional Play Store row. Close and method clicks report back through the result store against
 * that stored route. Both are gated by a one-shot guard, so only the first one to pass the guard
 * records anything.
 */
package com.velrato.feature.payment.internal.ui.method_picker

import androidx.lifecycle.viewModelScope
import app.common.contract.ResourceProvider
import app.payment3.Store
import com.velrato.core.domain.entry.payment.CheckoutPurposeEntry
import com.velrato.core.domain.usecase.payment.GetCheckoutMethodsUseCase
import com.velrato.core.navigation.PaymentRoute
import com.velrato.core.navigation.args.PaymentMethodSelectionResult
import kotlinx.coroutines.launch
import app.auth3.PaymentMethodRowUiState
import app.auth3.toPaymentMethodRowUiState
import app.ui3.MviViewModel
import app.navigation.OneShotNavigator
import app.nav.result.RouteNavigator
import app.nav.result.RouteResultStore
import app.model3.Result2
import pickerstate.PaymentMethodPickerState

class PaymentMethodPickerViewModel(
    private val getCheckoutMethods: GetCheckoutMethodsUseCase,
    private val resources: ResourceProvider,
    private val navigator: RouteNavigator,
    private val resultReporter: RouteResultStore
) : MviViewModel<PaymentMethodPickerState, MethodPickerAction, Any>(
    PaymentMethodPickerState()
) {

    /**
     * Stays null until OnArgsReceived arrives. Until then, close and method clicks do nothing
     * because both are wrapped in route?.let.
     */
    private var route: PaymentRoute.MethodPicker? = null
    private val navigationGuard = OneShotNavigator(navigator)

    override fun handleAction(action: MethodPickerAction) {
        when (action) {
            // Clears the result only when navigateOnce returns true, so a repeated close tap does
            // not clear it twice.
            MethodPickerAction.OnCloseClick -> route?.let { currentRoute ->
                if (navigationGuard.navigateOnce()) {
                    resultReporter.clearResult(currentRoute)
                }
            }

            is MethodPickerAction.OnMethodClick -> route?.let { currentRoute ->
                if (navigationGuard.navigateOnce()) {
                    // Shares the same guard as close, so a method click after a passed close, or a
                    // second click, saves nothing.
                    resultReporter.saveResult(
                        currentRoute,
                        PaymentMethodSelectionResult(action.methodId, false)
                    )
                }
            }

            is MethodPickerAction.OnArgsReceived -> {
                // Only the first arguments are accepted. A repeated OnArgsReceived neither
                // replaces the route nor starts another load.
                if (route == null) {
                    route = action.route
                    val args = action.route.args

                    // Set before the coroutine so the price appears while methods are still
                    // loading.
                    updateState {
                        copy(priceText = args.formattedPrice)
                    }

                    viewModelScope.launch {
                        val providerMethods = when (val result = getCheckoutMethods(
                            GetCheckoutMethodsUseCase.CheckoutParams(
                                purpose = CheckoutPurposeEntry.ONE_TIME,
                                priceRawText = args.price.takeIf { !args.usedCoins }
                            )
                        )) {
                            is Result2.Success -> result.value.methods.map { it.toPaymentMethodRowUiState() }
                            is Result2.Failure, Result2.NetworkFailure -> emptyList()
                        }

                        // Added when hasInApp is true even without playStorePriceText, in which
                        // case the row's priceText is null.
                        val playStoreMethod = if (args.hasInApp || args.playStorePriceText != null) {
                            listOf(
                                PaymentMethodRowUiState(
                                    methodId = Store.PlayStore.STORE_ID,
                                    title = resources.getString(R.string.mv_sdk_google_play_billing),
                                    icons = listOf(R.drawable.ic_google_play_small),
                                    isGooglePay = false,
                                    priceText = args.playStorePriceText
                                )
                            )
                        } else {
                            emptyList()
                        }

                        updateState {
                            // Provider rows come first and the Play Store row last. For example,
                            // two provider methods plus hasInApp give three rows, with Play Store
                            // third.
                            copy(methods = providerMethods + playStoreMethod)
                        }
                    }
                }
            }
        }
    }
}
