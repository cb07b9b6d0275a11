/*
 * Keeps the state of the subscription top-up screen and reports one-off outcomes to it. The
 * initial state is built from the subscription SKUs and the coin balance. The init block then
 * keeps it current from three flows: balance updates, SKU list updates and purchase state. Every
 * state change goes through dispatch, and reduce answers each Action with a copy of ViewState.
 * Messages, results and product details go out through SingleLiveEvents, so each value is
 * delivered once. A successful active purchase is tracked in analytics and revenue, then in-apps
 * are requested again and a result is posted.
 */
package com.velrato.feature_top_up_balance

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_billing.domain.BillingManager.BillingState
import com.velrato.rep_billing.domain.GetBillingSkusUseCase
import com.velrato.rep_billing.domain.GetBillingStateUseCase
import com.velrato.rep_billing.domain.InApp
import com.velrato.rep_billing.domain.RequestInAppsUseCase
import com.velrato.rep_user.domain.GetUserCoinsBalanceUseCase
import com.velrato.rep_user.domain.GetUserStatusUseCase
import com.velrato.rep_user.domain.SetUserCoinsBalanceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * The constructor's initial selection (first enabled SKU) only lasts until init calls
 * updateSubscriptions, which replaces it with that method's own default. subBonuses stays empty
 * until the first SetSubs.
 */
@HiltViewModel
class TopUpSubscriptionsViewModel @Inject constructor(
    private val getBillingSkusUseCase: GetBillingSkusUseCase,
    private val getUserCoinsBalanceUseCase: GetUserCoinsBalanceUseCase,
    private val getBillingStateUseCase: GetBillingStateUseCase,
    private val setUserCoinsBalanceUseCase: SetUserCoinsBalanceUseCase,
    private val topUpBalanceNavigator: TopUpBalanceNavigator,
    val getUserStatusUseCase: GetUserStatusUseCase,
    private val requestInAppsUseCase: RequestInAppsUseCase,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel<TopUpSubscriptionsViewModel.ViewState, TopUpSubscriptionsViewModel.Action>(
    TopUpSubscriptionsViewModel.ViewState(
        subs = getBillingSkusUseCase.getSubscriptionSkus(),
        selectedSub = getBillingSkusUseCase.getSubscriptionSkus().firstOrNull { !it.isActive },
        subBonuses = emptyList(),
        userCoinsBalance = getUserCoinsBalanceUseCase.userRepository.userData?.coinsBalance ?: 0.0,
        isLoading = false
    )
) {

    // Emitted once per value, so an observer that resubscribes does not replay earlier events.
    val productDetailsEvent = SingleLiveEvent<ProductDetails>()
    val messageEvent = SingleLiveEvent<String>()
    // Posted with null: the event is a bare signal that an active purchase completed, with no
    // payload.
    val resultEvent = SingleLiveEvent<Any>()

    init {
        // The "topup_show" event is tracked once for each creation of this view model, with
        // whatever source the analytics manager currently holds.
        val source = AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_TOP_UP"))
        analyticsManager.logEvent("topup_show", mapOf("source" to source) )
        // Runs synchronously before the flows start, so subs, the default selection and bonuses
        // are set before any flow emits.
        updateSubscriptions()
        viewModelScope.launch {
            // Every balance emission becomes an UpdateCoinsBalance action, so the screen follows
            // balance changes made anywhere.
            getUserCoinsBalanceUseCase.userRepository.getUserDataFlow().map { it?.coinsBalance ?: 0.0 }.collect {
                dispatch( Action.UpdateCoinsBalance(it) )
            }
        }

        viewModelScope.launch {
            getBillingSkusUseCase.inAppsRepository.inAppsFlow.collect {
                // Each SKU update runs updateSubscriptions again, which resets selectedSub to the
                // default and drops any SelectSub choice.
                updateSubscriptions()
            }
        }

        viewModelScope.launch {
            getBillingStateUseCase.billingManager.purchaseUpdates.collect {
                when (it) {
                    is BillingState.Idle, null -> { }
                    is BillingState.Loading -> { dispatch(Action.ChangeLoading(true)) }
                    is BillingState.Success -> {
                        dispatch(Action.ChangeLoading(false))
                        setUserCoinsBalanceUseCase.userRepository.setBonusBalance(it.price)
                        if (it.isActive) {
                            // With no selected subscription, the rest of this branch is skipped:
                            // no analytics, no in-app request and no resultEvent.
                            val sub = viewState.selectedSub ?: return@collect
                            val source = AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_TOP_UP"))
                            val sku = AnalyticsValue.StringVal(sub.id)
                            val price = AnalyticsValue.StringVal(sub.price.toString())
                            // The currency label is always "USD", and the price is sub.price as a
                            // string, whatever the purchase reports.
                            val currency = AnalyticsValue.StringVal("USD")
                            analyticsManager.logEvent(
                                "subscribe_success", mapOf(
                                "source" to source, "product_id" to sku, "price" to price,
                                "currency" to currency ) )

                            analyticsManager.logPurchase("vn_payment_subscription", mapOf(
                                "source" to AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_TOP_UP")),
                                "product_id" to sku,
                                "revenue" to price, "currency" to currency ),
                                sub.price, "USD")

                            // Requested only after an active purchase, before the screen is told
                            // the result.
                            requestInAppsUseCase.requestInApps()
                            resultEvent.postValue(null)
                        }
                    }
                    is BillingState.Error -> {
                        dispatch(Action.ChangeLoading(false))
                        // This uses setValue, which needs the main thread; collection runs there
                        // because viewModelScope's dispatcher is the main one.
                        messageEvent.value = it.msg
                        // Only retryable errors produce a "subscribe_error" event, and only when a
                        // subscription is selected.
                        if (it.canRetry) {
                            val sub = viewState.selectedSub ?: return@collect
                            val source = AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_TOP_UP"))
                            val sku = AnalyticsValue.StringVal(sub.id)
                            val price = AnalyticsValue.StringVal(sub.price.toString())
                            val currency = AnalyticsValue.StringVal("USD")
                            analyticsManager.logEvent( "subscribe_error", mapOf(
                                "source" to source, "product_id" to sku, "price" to price,
                                "currency" to currency) )
                        }
                    }
                }
            }
        }
    }

    // Pure mapping from action to new state; it always copies the current state and never mutates
    // it.
    override fun reduce(viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.UpdateCoinsBalance -> viewState.copy( userCoinsBalance = viewAction.coinsBalance )
            is Action.ChangeLoading -> viewState.copy( isLoading = viewAction.isLoading )
            is Action.SelectSub -> viewState.copy( selectedSub = viewAction.selectedSub )
            is Action.SetSubs -> {
                val selectedSub = viewAction.selectedSub
                val subs = viewAction.subs
                // Bonus of each subscription in percent, relative to the price per coin of the first one
                val subBonuses = subs.getOrNull(0)?.let { firstSub ->
                    val firstSubPricePerCoin = firstSub.price / firstSub.priceCoins
                    // For example, if the first sub is price 5 for 100 coins (0.05 per coin) and
                    // another is 20 for 500 coins (0.04), then 0.05/0.04 = 1.25, minus 1, times
                    // 100 gives 25. The first entry is always 0, and indices match subs.
                    subs.map { ((firstSubPricePerCoin / (it.price / it.priceCoins) -1) * 100).roundToInt() }
                } ?: emptyList()
                viewState.copy( subs = viewAction.subs, selectedSub = selectedSub, subBonuses = subBonuses )
            }
        }
    }

    fun updateSubscriptions() {
        with (getBillingSkusUseCase) {
            // This picks the second SKU when it is enabled, otherwise the first, even if the first
            // is disabled. With fewer than two SKUs, getOrNull(1) is null, so nothing is selected.
            val selectedSub = getSubscriptionSkus().getOrNull(1)?.let { if (!it.isActive) it else getSubscriptionSkus().getOrNull(0) }
            dispatch( Action.SetSubs(getSubscriptionSkus(), selectedSub) )
        }
    }

    sealed class Action: MviAction {

        class UpdateCoinsBalance(val coinsBalance: Double): Action()
        class ChangeLoading( val isLoading: Boolean ): Action()
        /**
         * Bonuses are recomputed from this list in reduce, so subs and selectedSub arrive together
         * in one state update.
         */
        class SetSubs( val subs: List<InApp>, val selectedSub: InApp?): Action()
        class SelectSub( val selectedSub: InApp): Action()

    }

    data class ViewState(
        val subs: List<InApp>,
        val selectedSub: InApp?,
        val subBonuses: List<Int>,
        val userCoinsBalance: Double,
        val isLoading: Boolean): MviViewState
}
