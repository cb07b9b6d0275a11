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
    val analyticsManager: AnalyticsManager
) : BaseViewModel<MdCheckoutAllViewModel.ViewState, MdCheckoutAllViewModel.Action>(ViewState()) {

    /* Data */
    data class ViewState(
        val isLoading: Boolean = false,
        val bundle: EsimBundle? = null,
        val coupon: Coupon.Discount? = null,
        val showSubscription: Boolean = false,
        val isSubscriptionSelected: Boolean = false,
        /** The payment types offered, in row order, and the one the pay button pays with. */
        val variants: List<PaymentType> = listOf(),
        val selectedVariant: PaymentType? = null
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
        /** The offered types; a selection no longer offered is cleared. */
        class SetVariants(val variants: List<PaymentType>) : Action()
        class SelectVariant(val variant: PaymentType) : Action()
    }

    /** The chosen type and whether it is paid as a subscription; the dialog hands it on. */
    val payEvent = SingleLiveEvent<Pair<PaymentType, Boolean>>()

    /** Selects the type the pay button pays with (the subscription choice is the pay button's). */
    fun onNewVariantSelected(variant: PaymentType, @Suppress("UNUSED_PARAMETER") isSubscription: Boolean) {
        trackPaymentOption(variant)
        dispatch(Action.SelectVariant(variant))
    }

    fun paySelectedVariant() {
        viewState.selectedVariant?.let { payEvent.value = it to false }
    }

    fun paySubscriptionSelectedVariant() {
        viewState.selectedVariant?.let { payEvent.value = it to true }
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
            is Action.SetVariants -> { viewState.copy(variants = viewAction.variants, selectedVariant = viewState.selectedVariant?.takeIf { it in viewAction.variants }) }
            is Action.SelectVariant -> { viewState.copy(selectedVariant = viewAction.variant) }
        }
    }


}
