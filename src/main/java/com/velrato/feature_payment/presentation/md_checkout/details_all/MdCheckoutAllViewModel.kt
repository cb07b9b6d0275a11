/*
 * Holds the checkout details screen state for an eSIM bundle, an optional discount coupon and a
 * subscription toggle, and reports the chosen payment method to analytics. The screen sends
 * Actions, and reduce turns each into a copy of the current ViewState. SetInitData fills in the
 * bundle, coupon and subscription fields, and later actions change only single flags.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_all

import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_payment.domain.PaymentType
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_plans.domain.EsimBundle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MdCheckoutAllViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : BaseViewModel<MdCheckoutAllViewModel.ViewState, MdCheckoutAllViewModel.Action>(ViewState()) {

    /* Data */
    data class ViewState(
        val isLoading: Boolean = false,
        val bundle: EsimBundle? = null,
        val coupon: Coupon.Discount? = null,
        val showSubscription: Boolean = false,
        val isSubscriptionSelected: Boolean = false
    ) : MviViewState

    sealed class Action : MviAction {
        class ChangeLoading : Action()
        /**
         * showSubscription also sets the first selection, so a shown subscription starts selected:
         * true gives isSubscriptionSelected true, and false gives false.
         */
        class SetInitData(val esimBundle: EsimBundle, val coupon: Coupon.Discount?, val showSubscription: Boolean) : Action()
        /**
         * Replaces only the selection flag and leaves the bundle, coupon and showSubscription as
         * they are.
         */
        class UpdateSubscriptionState(val isSubscriptionSelected: Boolean) : Action()
    }

    fun trackPaymentOption(paymentType: PaymentType) {
        // The event name is fixed, so every payment method is logged under one event, told apart
        // only by the PaymentType name under the option key.
        analyticsManager.logEvent("payment_method_popup_option_chosen", hashMapOf(
            "option" to AnalyticsValue.StringVal(paymentType.name)
        ))
    }

    val terms = SingleLiveEvent<Unit>()

    /**
     * Each branch copies state and changes only the fields it names. The when covers the sealed
     * Action without an else, so a new Action subtype will not compile until it has a branch here.
     */
    override fun reduce(viewAction: Action): ViewState {
        return when(viewAction){
            is Action.ChangeLoading -> { viewState.copy(isLoading = false) }
            is Action.SetInitData -> { viewState.copy(bundle = viewAction.esimBundle, coupon = viewAction.coupon, showSubscription = viewAction.showSubscription, isSubscriptionSelected = viewAction.showSubscription) }
            is Action.UpdateSubscriptionState -> { viewState.copy(isSubscriptionSelected = viewAction.isSubscriptionSelected)}
        }
    }


}
