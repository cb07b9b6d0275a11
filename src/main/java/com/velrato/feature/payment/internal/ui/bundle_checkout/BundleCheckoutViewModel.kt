/*
 * Drives the bundle checkout screen. The first OnArgsReceived stores the route, fills the title,
 * coverage and plan texts, and then calls selectSubscription to pick the initial purpose and load
 * payment methods for it. Each later toggle or switch to one-time goes through selectSubscription
 * again, which cancels the previous load. Coverage click opens the supported countries list built
 * from the bundle's countries. A method pick or close reports to the result store under the stored
 * route, behind one guard shared by both actions.
 */
package com.velrato.feature.payment.internal.ui.bundle_checkout

import androidx.lifecycle.viewModelScope
import checkoutstate.CardFormatter
import ui.checkout.UiState
import com.velrato.core.domain.entry.payment.CheckoutPurposeEntry
import com.velrato.core.domain.usecase.payment.GetCheckoutMethodsUseCase
import com.velrato.core.navigation.PaymentRoute
import com.velrato.core.navigation.SupportedCountriesRoute
import com.velrato.core.navigation.args.BundleCheckoutArgs
import com.velrato.core.navigation.args.PaymentMethodSelectionResult
import com.velrato.core.navigation.args.SupportedCountryArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui3.MviViewModel
import app.navigation.OneShotNavigator
import app.common.contract.ResourceProvider
import app.nav.result.RouteNavigator
import app.nav.result.RouteResultStore

class BundleCheckoutViewModel(
    private val getCheckoutMethods: GetCheckoutMethodsUseCase,
    private val resources: ResourceProvider,
    private val cardFormatter: CardFormatter,
    private val navigator: RouteNavigator,
    private val resultReporter: RouteResultStore
) : MviViewModel<UiState, BundleCheckoutAction, Any>(UiState()) {
    /**
     * One instance serves both OnMethodClick and OnCloseClick, so whenever navigateOnce returns
     * false, neither the save nor the clear runs.
     */
    private val oneShotNavigator = OneShotNavigator(navigator)
    /**
     * Null until the first OnArgsReceived. Every action that needs args returns early while it is
     * null, including selectSubscription.
     */
    private var route: PaymentRoute.BundleCheckout? = null
    /**
     * Holds the in-flight method load, so a new selection can cancel it before an older purpose's
     * result overwrites the newer one.
     */
    private var methodsJob: Job? = null

    override fun onAction(action: BundleCheckoutAction) {
        when (action) {

            is BundleCheckoutAction.OnArgsReceived -> {
                // Later deliveries of args are ignored, so they cannot reset the texts or the
                // user's current selection.
                if (route != null) return
                route = action.route

                val args = action.route.args

                updateState { state ->
                    state.copy(
                        title = if (args.fallbackMode) args.fallbackTitle else null,
                        coverageTitle = resolveCoverageTitle(args),
                        planSummary = args.bundleDescription
                    )
                }

                // Bundles of 30 days or more start with the subscription selected
                val initialSubscription = args.bundle.duration >= 30
                // A 30-day bundle starts as a subscription, while a 29-day one starts as one-time.
                // Both cases trigger the first method load.
                selectSubscription(initialSubscription)
            }

            BundleCheckoutAction.OnSubscriptionToggle -> {
                // Flips whatever selection the state currently holds and reloads the methods for
                // the new purpose.
                selectSubscription(!currentState().isSubscriptionSelected)
            }

            BundleCheckoutAction.OnSwitchToOneTimeClick -> {
                // Always allow switching; reload methods under one-time purpose
                selectSubscription(false)
            }

            BundleCheckoutAction.OnCoverageClick -> {
                val args = route?.args ?: return
                navigator.navigate(
                    SupportedCountriesRoute.SupportedCountries(
                        countries = args.bundle.countries.map {
                            SupportedCountryArgs(
                                id = it.id,
                                title = it.country,
                                iso = it.code,
                                price = it.tcPrice ?: 0.0
                            )
                        },
                        servicePrice = args.bundle.isWorldwide
                    )
                )
            }

            is BundleCheckoutAction.OnMethodClick -> {
                val r = route ?: return
                if (!oneShotNavigator.navigateOnce()) return

                // The result is keyed by the route and records the selection current at click time
                // alongside the method id.
                resultReporter.saveResult(
                    r,
                    PaymentMethodSelectionResult(
                        methodId = action.methodId,
                        isSubscription = currentState().isSubscriptionSelected
                    )
                )
            }

            BundleCheckoutAction.OnCloseClick -> {
                val r = route ?: return
                if (!oneShotNavigator.navigateOnce()) return

                // Closing leaves no selection result stored for this route.
                resultReporter.clearResult(r)
            }
        }
    }

    private fun selectSubscription(isSubscription: Boolean) {
        val r = route ?: return
        val args = r.args

        // The selection is written before the load starts, so the UI reflects it even while the
        // methods are still loading.
        updateState { it.copy(isSubscriptionSelected = isSubscription) }

        methodsJob?.cancel()

        methodsJob = viewModelScope.launch {
            val checkoutPurposeEntry =
                if (isSubscription) CheckoutPurposeEntry.SUBSCRIPTION
                else CheckoutPurposeEntry.ONE_TIME

            // The discounted price wins when present. For example, a discountedPrice of 4.5 loads
            // methods for 4.5 rather than the bundle price.
            val amount = args.discountedPrice?.toDouble() ?: args.bundle.price.toDouble()

            val availability = getCheckoutMethods(
                GetCheckoutMethodsUseCase.CheckoutParams(checkoutPurposeEntry, amount)
            )

            updateState {
                // Methods are mapped with the bundle's currency, and this update also clears the
                // loading flag.
                val methods = CheckoutMethodUiMapper.map(availability, args.bundle.currency)

                it.copy(
                    methods = methods,
                    isLoading = false
                )
            }
        }
    }

    private fun resolveCoverageTitle(args: BundleCheckoutArgs): String? {
        // Without an error text the app's default string resource is shown
        if (args.fallbackMode) return args.errorText ?: resources.getString(2131886812)

        return null
    }
}
