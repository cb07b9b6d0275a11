/*
 * Holds the state of a screen where the user picks a top-up amount from an ordered list of in-app
 * products and watches their balance. The init block starts collectors for PayPal events, balance
 * changes, product list updates and Google purchase results, and each one feeds an Action into
 * reduce or fires a one-shot event. The product list lives in inApps, outside the view state, and
 * reduce reads it to enable or disable the minus and plus controls. A companion field carries the
 * last ViewState across ViewModel instances, so a new instance can restore it.
 */
package com.velrato.feature_top_up_balance

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_top_up_balance.domain.GetMixedInAppsUseCase
import com.velrato.feature_top_up_balance.domain.ProductWithCurrency
import com.velrato.feature_top_up_balance.domain.handlers.PayPalSpPaymentHandler
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_billing.domain.BillingManager
import com.velrato.rep_billing.domain.GetBillingSkusUseCase
import com.velrato.rep_billing.domain.GetBillingStateUseCase
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import com.velrato.rep_user.domain.GetUserBalanceUseCase
import com.velrato.rep_user.domain.GetUserStatusUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The initial balance is read synchronously from cached user data and is 0.0 when there is none;
 * withExtraPayments is fixed at construction from remote config.
 */
@HiltViewModel
class TopUpAmountViewModel @Inject constructor(
    private val userBalanceUseCase: GetUserBalanceUseCase,
    private val userStatusUseCase: GetUserStatusUseCase,
    private val mixedInAppsUseCase: GetMixedInAppsUseCase,
    private val navigator: TopUpBalanceNavigator,
    val analyticsManager: AnalyticsManager,

    private val billingSkusUseCase: GetBillingSkusUseCase,
    private val billingStateUseCase: GetBillingStateUseCase,

    val spPaymentsHelper: SpPaymentsVMHelper,
    val payPalPaymentHandler: PayPalSpPaymentHandler,

    esimRemoteConfigRepo: EsimRemoteConfigRepo

) : BaseViewModel<TopUpAmountViewModel.ViewState, TopUpAmountViewModel.Action>(
    initialState = ViewState(
        selectedIA = null,
        userBalance = userBalanceUseCase.userRepository.userData?.balance ?: 0.0,
        isLoading = false,
        minusEnabled = false,
        plusEnabled = true,
        withExtraPayments = !esimRemoteConfigRepo.isInReview
    )
) {

    /**
     * Carries an error message paired with whether the selected product has Google ProductDetails.
     */
    val errorEvent = SingleLiveEvent<Pair<String, Boolean>>()
    val productEvent = SingleLiveEvent<ProductDetails>()
    val refreshEvent = SingleLiveEvent<Boolean>()
    val successEvent = SingleLiveEvent<Any?>()

    /**
     * When true, onCleared keeps lastViewState so a later instance can restore it.
     */
    var isRestoring = false
    /**
     * Ordered product list; its indices drive the minus and plus flags, so it must be filled
     * before ChangeSelectedIA is reduced.
     */
    val inApps = arrayListOf<ProductWithCurrency.InApp>()

    init {
        // restore from saved states
        lastViewState?.let {
            // Dispatched first, so the restored state replaces the initial one before any
            // collector runs; the static copy is then cleared so it is used only once.
            dispatch(Action.RestoreState(it))
            lastViewState = null
        }

        // observe PayPal payment events
        viewModelScope.launch {
            payPalPaymentHandler.events.collect { event ->
                when (event) {
                    PayPalSpPaymentHandler.PayPalEvent.Cancelled -> dispatch(Action.ChangeLoading(false))
                    is PayPalSpPaymentHandler.PayPalEvent.Error -> {
                        dispatch(Action.ChangeLoading(false))
                        // postValue is used here, so observers receive the error later, on the
                        // main thread.
                        errorEvent.postValue(event.message to (viewState.selectedIA?.productDetails != null))
                    }
                    is PayPalSpPaymentHandler.PayPalEvent.Success -> {
                        // Success is fired with no payload; only its delivery matters to
                        // observers.
                        successEvent.value = null
                    }
                    is PayPalSpPaymentHandler.PayPalEvent.InProgress -> dispatch(Action.ChangeLoading(true))
                }
            }
        }

        // observe balance
        viewModelScope.launch {
            userBalanceUseCase.balanceFlow.collect {
                dispatch(Action.UpdateBalance(it))
            }
        }

        // observe inApp products
        viewModelScope.launch {
            // Each product update rebuilds inApps, but the current selection and minus/plus flags
            // are not recomputed here.
            billingSkusUseCase.inAppsRepository.inAppsFlow.collect {
                updateIAs()
            }
        }

        // observe purchases
        viewModelScope.launch {
            billingStateUseCase.billingManager.purchaseUpdates.collect { billingState ->
                if (billingState is BillingManager.BillingState.Success) {
                    // Only a Success that is no longer active counts as a finished purchase; it
                    // logs analytics when a product is selected and always fires successEvent.
                    if (!billingState.isActive) {
                        viewState.selectedIA?.also {
                            // If the product has no ProductDetails, the literal string "null" is
                            // logged as the id.
                            analyticsManager.logEvent("topup_success", mapOf(
                                "product_id".to(AnalyticsValue.StringVal(it.productDetails?.productId ?: "null")),
                                "price".to(AnalyticsValue.StringVal(it.price.toString())),
                                "currency".to(AnalyticsValue.StringVal(it.currency)),
                                "source".to(AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_TOP_UP"))),
                                "payment_type".to(AnalyticsValue.StringVal("google"))
                            ))

                            analyticsManager.logPurchase("vn_payment_in_app", mapOf(
                                "revenue".to(AnalyticsValue.StringVal(it.price.toString())),
                                "currency".to(AnalyticsValue.StringVal(it.currency)),
                            ), it.price, it.currency)
                        }
                        successEvent.value = null
                    }
                } else if (billingState is BillingManager.BillingState.Error) {
                    // Only errors that cannot be retried are logged, and nothing else is
                    // dispatched, so the loading flag is left as it is.
                    if (!billingState.canRetry) {
                        viewState.selectedIA?.also {
                            analyticsManager.logEvent("topup_error", mapOf(
                                "payment_id".to(AnalyticsValue.StringVal(billingState.details ?: "null")),
                                "error".to(AnalyticsValue.StringVal("error")),
                                "error_message".to(AnalyticsValue.StringVal(billingState.msg)),
                                "product_id".to(AnalyticsValue.StringVal(it.productDetails?.productId ?: "null")),
                                "price".to(AnalyticsValue.StringVal(it.price.toString())),
                                "currency".to(AnalyticsValue.StringVal(it.currency)),
                                "source".to(AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_TOP_UP"))),
                                "payment_type".to(AnalyticsValue.StringVal("google"))
                            ))
                        }
                    }
                }
            }
        }

        // load in-apps and preselect the third one (or the first if there are fewer)
        viewModelScope.launch {
            updateIAs()
            // With five products, index 2 is preselected; with two, index 0; with none, null is
            // selected.
            val inAppToSelect = if (inApps.size > 2) inApps[2]  else inApps.firstOrNull()
            dispatch(Action.ChangeSelectedIA(inAppToSelect))
        }
    }

    private suspend fun updateIAs() {
        // The mix is loaded before the list is replaced, so a reload that runs while another waits
        // for its products never leaves duplicates; the state's withExtraPayments flag decides
        // which mix of products is loaded.
        val mixed = mixedInAppsUseCase.getMixedInApps(viewState.withExtraPayments)
        inApps.clear()
        inApps.addAll(mixed)
    }

    override fun onCleared() {
        // Unless isRestoring is set, the saved state is dropped so a fresh screen starts clean.
        if (!isRestoring)
            lastViewState = null
    }

    /**
     * Each case copies the current state, so every field not named in the copy is kept.
     */
    override fun reduce(viewAction: Action): ViewState {
        val currentState = viewState
        return when (viewAction) {
            is Action.ChangeLoading -> currentState.copy(isLoading = viewAction.loading)
            is Action.ChangeSelectedIA -> currentState.copy(selectedIA = viewAction.selectedIA,
                minusEnabled = inApps.indexOf(viewAction.selectedIA) > 0,
                plusEnabled = inApps.indexOf(viewAction.selectedIA) < inApps.lastIndex)
            is Action.UpdateBalance -> {
                currentState.copy(userBalance = viewAction.balance)
            }
            is Action.RestoreState -> viewAction.viewState
        }
    }

    sealed class Action() : MviAction {
        class ChangeLoading(val loading: Boolean) : Action()
        class ChangeSelectedIA(val selectedIA: ProductWithCurrency.InApp?): Action()
        class UpdateBalance(val balance: Double): Action()
        class RestoreState(val viewState: ViewState): Action()
    }

    data class ViewState(
        val selectedIA: ProductWithCurrency.InApp?,
        val userBalance: Double,
        val isLoading: Boolean,
        val minusEnabled: Boolean,
        val plusEnabled: Boolean,
        val withExtraPayments: Boolean) : MviViewState {

    }

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance in the process and outlives
         * any single ViewModel.
         */
        var lastViewState: ViewState? = null
    }
}
