/*
 * Drives a screen where a signed-in user picks a one-time product and buys it to top up a balance.
 * The `init` block starts three collectors: balance updates, product-list updates and purchase
 * updates. Each collector turns its values into `Action`s that `reduce` folds into a fresh
 * `ViewState`. Purchase outcomes toggle loading, emit errors, write the stored balance and send
 * analytics. `onTopUpClick` either hands the selected product to the UI through `inAppEvent` or
 * opens login.
 */
package com.velrato.feature_top_up_balance

import androidx.lifecycle.viewModelScope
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
import com.velrato.rep_user.domain.GetUserBalanceUseCase
import com.velrato.rep_user.domain.GetUserStatusUseCase
import com.velrato.rep_user.domain.SetUserBalanceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The initial state lists the one-time products and preselects the entry at index 4, or null when
 * there are fewer than five. It reads the balance from stored user data, or 0.0 without any, and
 * starts with loading off, minus disabled and plus enabled.
 */
@HiltViewModel
class TopUpInAppViewModel @Inject constructor(
    private val getBillingSkusUseCase: GetBillingSkusUseCase,
    private val getUserBalanceUseCase: GetUserBalanceUseCase,
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private val getBillingStateUseCase: GetBillingStateUseCase,
    private val setUserBalanceUseCase: SetUserBalanceUseCase,
    private val topUpBalanceNavigator: TopUpBalanceNavigator,
    private val analyticsManager: AnalyticsManager,
    private val requestInAppsUseCase: RequestInAppsUseCase
) : BaseViewModel<TopUpInAppViewModel.ViewState, TopUpInAppViewModel.Action>(
    ViewState(getBillingSkusUseCase.getOneTimeSkus(), getBillingSkusUseCase.getOneTimeSkus().getOrNull(4),
        getUserBalanceUseCase.userRepository.userData?.balance ?: 0.0, false, false, true)
) {

    /**
     * Set only by `onTopUpClick`, when the user is logged in and a product is selected.
     */
    val inAppEvent = SingleLiveEvent<InApp>()
    /**
     * Receives the message of each `BillingState.Error`.
     */
    val errorEvent = SingleLiveEvent<String>()

    init {
        viewModelScope.launch {
            getUserBalanceUseCase.balanceFlow.collect {
                dispatch(Action.UpdateBalance(it))
            }
        }

        viewModelScope.launch {
            getBillingSkusUseCase.inAppsRepository.inAppsFlow.collect {
                // A refreshed list is applied only while nothing is selected, so an existing pick
                // survives later emissions. When it is applied, it selects the `defaultIndex`
                // entry rather than index 4.
                if (viewState.selectedInApp == null)
                    dispatch(Action.SetInApps(getBillingSkusUseCase.getOneTimeSkus(), getBillingSkusUseCase.getOneTimeSkus().getOrNull(defaultIndex)))
            }
        }

        viewModelScope.launch {
            getBillingStateUseCase.billingManager.purchaseUpdates.collect {
                when (it) {
                    is BillingState.Idle, null -> {}
                    is BillingState.Loading -> dispatch(Action.ChangeLoading(true))
                    is BillingState.Error -> {
                        // Loading is cleared before the error is emitted, so the UI is no longer
                        // busy when it shows the message.
                        dispatch(Action.ChangeLoading(false))
                        errorEvent.value = it.msg
                    }

                    is BillingState.Success -> {
                        dispatch(Action.ChangeLoading(false))

                        // This runs for every `Success`, whatever `isActive` is, so the balance is
                        // written even when the analytics below are skipped.
                        setUserBalanceUseCase.userRepository.setBalance(it.price)

                        if (!it.isActive) {
                            // With no selection, `return@collect` skips both analytics calls and
                            // `requestInApps`, but the balance update above has already happened.
                            val inApp = viewState.selectedInApp ?: return@collect
                            val priceString = inApp.price.toString()

                            analyticsManager.logEvent(
                                "topup_success",
                                mapOf(
                                    "product_id" to AnalyticsValue.StringVal(inApp.id),
                                    "price" to AnalyticsValue.StringVal(priceString),
                                    "currency" to AnalyticsValue.StringVal("USD"),
                                    "source" to AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_TOP_UP")),
                                    "payment_type" to AnalyticsValue.StringVal("google")
                                )
                            )
                            // Revenue goes out twice: once as a string in the map and once as the
                            // numeric price with its currency.
                            analyticsManager.logPurchase(
                                "vn_payment_in_app",
                                mapOf(
                                    "revenue" to AnalyticsValue.StringVal(priceString),
                                    "currency" to AnalyticsValue.StringVal("USD")
                                ),
                                inApp.price,
                                "USD"
                            )
                            // The product list is requested again only after an inactive success
                            // has been logged.
                            requestInAppsUseCase.requestInApps()
                        }
                    }
                }
            }
        }
    }

    /**
     * Every branch copies `viewState`, so fields not named in the action keep their values.
     */
    override fun reduce(viewAction: Action): ViewState = when (viewAction) {
        is Action.UpdateBalance -> viewState.copy(userBalance = viewAction.balance)
        is Action.ChangeLoading -> viewState.copy(isLoading = viewAction.isLoading)
        is Action.SelectInApp -> {
            // Example: with three products, index 0 gives minus off and plus on, index 2 gives
            // minus on and plus off, and index 1 enables both.
            val selectedIndex = viewState.inApps.indexOf(viewAction.selectedInApp)
            viewState.copy(
                selectedInApp = viewAction.selectedInApp,
                minusEnabled = selectedIndex != 0,
                plusEnabled = selectedIndex != viewState.inApps.size - 1
            )
        }

        is Action.SetInApps -> viewState.copy(
            inApps = viewAction.inApps,
            selectedInApp = viewAction.selectedInApp
        )
    }

    /**
     * A click without login sends no analytics. A logged-in click is logged even when nothing is
     * selected; the product fields are then the text "null".
     */
    fun onTopUpClick() {
        if (getUserStatusUseCase.userRepository.isAuthorized) {
            analyticsManager.logEvent(
                "topup_click",
                mapOf(
                    "source" to AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_TOP_UP")),
                    "product_id" to AnalyticsValue.StringVal(viewState.selectedInApp?.id ?: "null"),
                    "price" to AnalyticsValue.StringVal(viewState.selectedInApp?.price?.toString() ?: "null"),
                    "payment_type" to AnalyticsValue.StringVal("google"),
                    "currency" to AnalyticsValue.StringVal(if (viewState.selectedInApp != null) "USD" else "null")
                )
            )

            // If no product is selected, the method returns after logging and `inAppEvent` is left
            // untouched.
            inAppEvent.value = viewState.selectedInApp ?: return
        } else {
            topUpBalanceNavigator.navigateBack()
        }
    }

    data class ViewState(val inApps: List<InApp>, val selectedInApp: InApp?, val userBalance: Double, val isLoading: Boolean, val minusEnabled: Boolean, val plusEnabled: Boolean) : MviViewState
    sealed class Action : MviAction {
        class UpdateBalance(val balance: Double) : Action()
        class ChangeLoading(val isLoading: Boolean) : Action()
        class SelectInApp(val selectedInApp: InApp) : Action()
        class SetInApps(val inApps: List<InApp>, val selectedInApp: InApp?) : Action()
    }

    companion object {
        /**
         * Only the refreshed-list path uses this index; the constructor's initial state uses index
         * 4.
         */
        const val defaultIndex = 0
    }
}
