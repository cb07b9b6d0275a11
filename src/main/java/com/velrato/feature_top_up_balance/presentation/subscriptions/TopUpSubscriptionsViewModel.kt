/*
 * Backs the subscription top-up screen: it loads the plan list, derives a per-plan discount and a
 * default selection, and publishes them through the MVI state. User events change the selection or
 * start billing by sending a LaunchBilling effect. Billing outcomes come back through the
 * billing-state flow into onBillingState, which updates the screen state, the balance and
 * analytics. The four local fields are the working copy that loadSubscriptions rebuilds and the
 * event handlers read, so the state reflects them only after the next updateState.
 */
package com.velrato.feature_top_up_balance.presentation.subscriptions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.BillingState
import app.model3.InAppEntry
import com.velrato.core.domain.usecase.billing.RefreshInAppsUseCase
import com.velrato.core.domain.usecase.user.GetUserCoinsBalanceUseCase
import app.user.UserAuthUseCase
import app.user.UserSyncUseCase
import com.velrato.core.navigation.AuthRoute
import com.velrato.core.navigation.TopUpBalanceRoute
import com.velrato.core.navigation.args.TopUpCompletedResult
import analytics.events.CustomerIoEvent
import analytics.events.ResultCallback
import app.analytics2.AnalyticsParam.StringValue
import app.common.contract.ResourceProvider
import app.locale.errorMessage
import app.navigation.requireRouteFromSavedState
import app.nav.result.RouteNavigator
import app.nav.result.RouteResultStore
import app.purchase.ActivePurchasesUseCase
import app.purchase.BillingConnectionUseCase
import app.purchase.InAppsRefreshUseCase
import app.ui3.MviViewModel
import logging.Logger2
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.math.roundToInt
import topup.subscriptions.TopUpSubscriptionsUiState

class TopUpSubscriptionsViewModel(
    private val getSubscriptionsUseCase: ActivePurchasesUseCase,
    private val getUserCoinsBalanceUseCase: GetUserCoinsBalanceUseCase,
    private val observeBillingStateUseCase: BillingConnectionUseCase,
    private val observeInAppsUpdatedUseCase: InAppsRefreshUseCase,
    private val setUserCoinsBalanceUseCase: UserSyncUseCase,
    private val getUserStatusUseCase: UserAuthUseCase,
    private val refreshInAppsUseCase: RefreshInAppsUseCase,
    private val resources: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
    customerIoManager: ResultCallback,
    savedStateHandle: SavedStateHandle,
    private val resultReporter: RouteResultStore,
    private val navigator: RouteNavigator,
) : MviViewModel<TopUpSubscriptionsUiState, SubscriptionsEvent, SubscriptionsEffect>(TopUpSubscriptionsUiState()) {
    //region local state
    private var selectedSubscription: InAppEntry? = null
    /**
     * Holds the coin amount from the last OnPreselectCoins, so that each reload in
     * loadSubscriptions can pick that plan again.
     */
    private var selectedDuration: Int? = null
    private var subscriptions: List<InAppEntry> = emptyList()
    /**
     * Same length and order as subscriptions: the discount at index i belongs to the plan at index
     * i.
     */
    private var discounts: List<Int> = emptyList()
    //endregion

    private val route = savedStateHandle.requireRouteFromSavedState<TopUpBalanceRoute.TopUpBalance>()

    /**
     * The screen-view and topup_show events are sent once, when the ViewModel is created, before
     * any plan is loaded.
     */
    init {
        // Shared by the three collectors below, so a failure in one is logged and ends only that
        // collector. Because viewModelScope uses a SupervisorJob, the other two keep running.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> Logger2.d(throwable) }
        customerIoManager.accept(CustomerIoEvent.TopUpBalanceScreenViewed)

        val topUpSource = StringValue(analyticsManager.getSource("SOURCE_KEY_TOP_UP"))
        analyticsManager.logEvent("topup_show", mapOf("source" to topUpSource))

        // loadSubscriptions does not touch screenState, so LOADING stays until the billing flow
        // reports a state that replaces it.
        updateState { it.copy(screenState = ScreenState.LOADING) }
        loadSubscriptions()

        viewModelScope.launch(exceptionHandler) {
            getUserCoinsBalanceUseCase.coinsBalance().collect { balance ->
                updateState { it.copy(coinsBalance = balance) }
            }
        }

        viewModelScope.launch(exceptionHandler) {
            // Each emission rebuilds the list and the selection from scratch, so a plan picked
            // with OnCardClick gives way to the preselected or default plan.
            observeInAppsUpdatedUseCase(Unit).collect {
                loadSubscriptions()
            }
        }

        viewModelScope.launch(exceptionHandler) {
            observeBillingStateUseCase(Unit).collect {
                onBillingState(it)
            }
        }
    }

    override fun onAction(action: SubscriptionsEvent) {
        when (action) {
            is SubscriptionsEvent.OnTabClick -> {
                updateState { it.copy(selectedTab = action.tab) }
            }

            is SubscriptionsEvent.OnCardClick -> {
                // An unknown id or an already active plan yields null, so the click leaves both
                // the selection and the state unchanged.
                val subscription = subscriptions.find { it.id == action.productId }.takeIf { it != null && !it.isActive }
                if (subscription != null) {
                    selectedSubscription = subscription
                    updateState {
                        it.copy(subscriptions = subscriptions, discounts = discounts, selectedSubscription = subscription)
                    }
                }
            }

            is SubscriptionsEvent.OnPreselectCoins -> {
                // Stored before matching, so a later reload can still apply it even when no plan
                // matches now.
                selectedDuration = action.coins
                updateState { it }

                // Matches on rounded coins: a plan with priceCoins 99.6 matches action.coins 100.
                val chosenItem = subscriptions.find { !it.isActive && it.priceCoins.roundToInt() == action.coins }
                if (chosenItem != null) {
                    selectedSubscription = chosenItem
                    updateState {
                        it.copy(subscriptions = subscriptions, discounts = discounts, selectedSubscription = chosenItem)
                    }
                }
            }

            SubscriptionsEvent.OnBuyClick -> {
                // Unauthenticated users go to sign-in, and no click event is logged for them.
                if (!getUserStatusUseCase.isAuthenticated()) {
                    navigator.navigate(AuthRoute.SignIn())
                    return
                }

                val chosenItem = selectedSubscription
                val topUpSource = analyticsManager.getSource("SOURCE_KEY_TOP_UP")
                // Logged even when nothing is selected. The fields then hold the text "null", and
                // price becomes "null" through toString on a null value.
                analyticsManager.logEvent(
                    "subscribe_click", mapOf(
                        "source" to StringValue(topUpSource),
                        "product_id" to StringValue(chosenItem?.id ?: "null"),
                        "price" to StringValue(chosenItem?.price.toString()),
                        "currency" to StringValue(if (chosenItem != null) "USD" else "null")
                    )
                )

                // Billing runs outside this class, and its outcome comes back through
                // observeBillingStateUseCase into onBillingState.
                if (chosenItem != null) {
                    sendEffect(SubscriptionsEffect.LaunchBilling(chosenItem.id))
                }
            }
        }
    }

    private suspend fun onBillingState(state: BillingState) {
        when (state) {
            is BillingState.Success -> {
                updateState { it.copy(screenState = ScreenState.SUCCESS) }
                // The balance is stored on every success, whether or not the purchase was a
                // subscription.
                setUserCoinsBalanceUseCase(state.newBalance)

                val lastSubscription = selectedSubscription
                // Needs both a subscription purchase and a current selection. Otherwise a success
                // only changes the screen state and the balance.
                if (state.isSub && lastSubscription != null) {
                    val params = buildPurchaseParams(lastSubscription)
                    analyticsManager.logEvent("subscribe_success", params)
                    // The revenue event reports the price under "revenue" instead of "price"
                    analyticsManager.logRevenueEvent("vn_payment_subscription", params - "price" + ("revenue" to StringValue(lastSubscription.price.toString())), lastSubscription.price, "USD")
                    // The plan list is refreshed before the screen is left, so the purchase can
                    // show up in the plans' active flags.
                    refreshInAppsUseCase.refresh()
                    navigator.navigateUp()
                    // A result is saved only when the route carries a renewal. It reports the
                    // purchased plan's coin amount.
                    if (route.renewal != null) {
                        resultReporter.saveResult(route, TopUpCompletedResult(lastSubscription.priceCoins))
                    }
                }
            }

            is BillingState.ErrorState -> {
                updateState { it.copy(screenState = ScreenState.ERROR) }
                // The message text comes from the error, resolved through the ResourceProvider.
                sendEffect(SubscriptionsEffect.ShowErrorToast(state.error.errorMessage(resources)))

                val lastSubscription = selectedSubscription
                if (state.isSub && lastSubscription != null) {
                    analyticsManager.logEvent("subscribe_error", buildPurchaseParams(lastSubscription))
                }
            }

            BillingState.Loading -> {
                updateState { it.copy(screenState = ScreenState.PROGRESS) }
            }

            BillingState.UserCancelled -> {
                updateState { it.copy(screenState = ScreenState.USER_CANCELLED) }
            }

            // Idle leaves the state as it is.
            BillingState.Idle -> {}
        }
    }

    /**
     * Called from init and on each in-app update. Being public, it can also be called from
     * outside.
     */
    fun loadSubscriptions() {
        subscriptions = getSubscriptionsUseCase(Unit)
        val firstSub = subscriptions.firstOrNull()
        // Discount of each plan in percent, by price per coin relative to the first plan
        discounts = if (firstSub == null) listOf() else {
            // Example: a first plan of 10.0 for 100 coins gives 0.1 per coin. A plan of 40.0 for
            // 500 coins gives 0.08 per coin, so 0.1 / 0.08 = 1.25, which becomes 25. The first
            // plan is always 0.
            val standardPricePerCoin = firstSub.price / firstSub.priceCoins
            subscriptions.map { ((standardPricePerCoin / (it.price / it.priceCoins) - 1) * 100).roundToInt() }
        }

        val preselectedCoins = selectedDuration
        selectedSubscription = if (preselectedCoins != null) {
            // Uses exact equality with the stored coin amount. With no match it falls back to the
            // second plan, which is null when there are fewer than two plans.
            subscriptions.find { it.priceCoins == preselectedCoins.toDouble() } ?: subscriptions.getOrNull(1)
        } else subscriptions.getOrNull(1)

        // If the chosen plan is already active, the selection moves to the first plan.
        selectedSubscription = if (selectedSubscription?.isActive == true) subscriptions.getOrNull(0) else selectedSubscription

        val selected = selectedSubscription
        updateState {
            it.copy(subscriptions = subscriptions, discounts = discounts, selectedSubscription = selected)
        }
    }

    /**
     * Used by both the success and the error events. The source is read again on each call, and
     * the currency is always "USD".
     */
    fun buildPurchaseParams(subscription: InAppEntry): Map<String, StringValue> {
        return mapOf(
            "source" to StringValue(analyticsManager.getSource("SOURCE_KEY_TOP_UP")),
            "product_id" to StringValue(subscription.id),
            "price" to StringValue(subscription.price.toString()),
            "currency" to StringValue("USD")
        )
    }
}
