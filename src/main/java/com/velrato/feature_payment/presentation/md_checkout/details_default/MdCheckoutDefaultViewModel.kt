/*
 * Holds the checkout screen's state (eSIM bundle, discount coupon, subscription toggle, payment
 * method) and derives each new state from dispatched actions in reduce. On creation it collects
 * the stored payment type from SelectedPaymentTypeManager and copies every emission into state.
 * The screen reports Google Pay availability through updatePaymentMethod, which may switch between
 * Google Pay and EcommPay and writes the choice to both the manager and state.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_default

import androidx.lifecycle.viewModelScope
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_payment.domain.PaymentType
import com.velrato.feature_payment.payment_methods.domain.SelectedPaymentTypeManager
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_plans.domain.EsimBundle
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlin.Pair
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MdCheckoutDefaultViewModel @Inject constructor(
    private val selectedPaymentTypeManager: SelectedPaymentTypeManager,
    val analyticsManager: AnalyticsManager
) : BaseViewModel<MdCheckoutDefaultViewModel.ViewState, MdCheckoutDefaultViewModel.Action>(ViewState()) {

    val paymentTypeEvent: SingleLiveEvent<Pair<PaymentType, Boolean>> = SingleLiveEvent()
    val paymentTypeChangedEvent: SingleLiveEvent<Pair<PaymentType, Boolean>> = SingleLiveEvent()

    init {
        setSelectedPaymentType()
    }

    private fun setSelectedPaymentType() {
        viewModelScope.launch {
            // The collection runs in viewModelScope for the ViewModel's lifetime, so each later
            // emission of the stored type also reaches state.paymentType.
            selectedPaymentTypeManager.getSelectedPaymentType().collect { paymentType ->
                dispatch(Action.UpdatePaymentMethod(paymentType))
            }
        }
    }

    override fun reduce(action: Action): ViewState {
        return when (action) {
            is Action.ChangeLoading -> {
                // This always clears isLoading, whatever its current value.
                return viewState.copy(
                    isLoading = false
                )
            }
            is Action.SetInitData -> {
                // The subscription starts selected exactly when it is shown, so a hidden
                // subscription is never preselected.
                return viewState.copy(
                    bundle = action.esimBundle,
                    coupon = action.discount,
                    showSubscription = action.showSubscription,
                    isSubscriptionSelected = action.showSubscription
                )
            }

            is Action.UpdateSubscriptionState -> {
                return viewState.copy(isSubscriptionSelected = action.subscriptionSelected)
            }
            is Action.UpdatePaymentMethod -> {
                return viewState.copy(paymentType = action.paymentType)
            }
            is Action.UpdateGooglePayAvailable -> {
                return viewState.copy(isGooglePayAvailable = action.googlePayAvailable)
            }
        }
    }

    /**
     * The defaults assume Google Pay is available and selected until the manager or
     * updatePaymentMethod reports otherwise.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val bundle: EsimBundle? = null,
        val coupon: Coupon.Discount? = null,
        val showSubscription: Boolean = false,
        val isSubscriptionSelected: Boolean = false,
        val isGooglePayAvailable: Boolean = true,
        val paymentType: PaymentType = googlePayType,
    ) : MviViewState

    sealed class Action : MviAction {
        class ChangeLoading : Action()
        class SetInitData(
            val esimBundle: EsimBundle,
            val discount: Coupon.Discount?,
            val showSubscription: Boolean
        ) : Action()
        class UpdateSubscriptionState(val subscriptionSelected: Boolean) : Action()
        class UpdatePaymentMethod(val paymentType: PaymentType) : Action()
        class UpdateGooglePayAvailable(val googlePayAvailable : Boolean) : Action()
    }

    /** Makes the type the shared selected one and sets whether it is bought as a subscription. */
    fun selectPaymentMethod(paymentType: PaymentType, isSubscription: Boolean) {
        selectedPaymentTypeManager.setSelectedPaymentType(paymentType)
        dispatch(Action.UpdateSubscriptionState(isSubscription))
    }

    /** Logs the chosen option and sends the selected type with the subscription choice to pay with. */
    fun onBuyClicked() {
        analyticsManager.logEvent("payment_method_popup_option_chosen", hashMapOf(
            "option" to AnalyticsValue.StringVal(viewState.paymentType.name)
        ))
        paymentTypeEvent.value = viewState.paymentType to viewState.isSubscriptionSelected
    }

    fun updatePaymentMethod(isGooglePayAvailable: Boolean, isGooglePayUpdate: Boolean) {
        // The type switches in only three cases. A non-Google Pay update finds Google Pay selected
        // but unavailable. A Google Pay update finds a type other than Google Pay or EcommPay
        // selected. A Google Pay update finds Google Pay selected but unavailable. For example, if
        // isGooglePayUpdate is true, availability is true and the current type is neither of the
        // two, the result is Google Pay. If Google Pay is selected and availability is false, the
        // result is EcommPay.
        if (
            (!isGooglePayUpdate && viewState.paymentType == googlePayType && !isGooglePayAvailable) ||
            (isGooglePayUpdate && viewState.paymentType != googlePayType && viewState.paymentType != ecommPayType) ||
            (isGooglePayUpdate && viewState.paymentType == googlePayType && !isGooglePayAvailable)
        ) {
            // Google Pay is chosen whenever it is available, and EcommPay is the fallback. An
            // existing EcommPay selection matches none of the conditions above, so it is kept.
            val paymentType = if (isGooglePayAvailable) googlePayType else ecommPayType
            selectedPaymentTypeManager.setSelectedPaymentType(paymentType)
            dispatch(Action.UpdatePaymentMethod(paymentType))
        }
    }

    companion object {
        val googlePayType = PaymentType.GooglePay
        val ecommPayType = PaymentType.EcommPay
    }
}
