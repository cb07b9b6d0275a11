/*
 * Backs the payment-plan dialog: which of the two plans is highlighted (the subscription, or the
 * one-time payment for the plan), and one-shot events that close the dialog once a plan is chosen
 * or the dialog is dismissed. InitStartParams preselects the one-time plan when asked to.
 */
package com.velrato.feature_payment.payment_plan.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_plans.domain.EsimBundle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentPlanViewModel @Inject constructor(
    val analyticsManager: AnalyticsManager
) : ViewModel() {

    enum class PaymentPlan {
        Subscription,
        OneTime
    }

    sealed class Action {
        class InitStartParams(val plan: EsimBundle, val discount: Coupon.Discount?, val autoSelectPlan: Boolean) : Action()
        data object ProcessPlanPayment : Action()
        data object NavigatePaymentScreen : Action()
        data object ClosePaymentType : Action()
    }

    private val mutableSelectedPlan = MutableLiveData(PaymentPlan.Subscription)
    val selectedPlan: LiveData<PaymentPlan> = mutableSelectedPlan

    /** Carries the plan the user went on to pay with. */
    val paymentEvent = SingleLiveEvent<PaymentPlan>()
    val closeEvent = SingleLiveEvent<Unit>()

    fun handleAction(action: Action) {
        when (action) {
            is Action.InitStartParams -> {
                mutableSelectedPlan.value = if (action.autoSelectPlan) PaymentPlan.OneTime else PaymentPlan.Subscription
            }
            Action.ProcessPlanPayment -> choose(PaymentPlan.OneTime)
            Action.NavigatePaymentScreen -> choose(PaymentPlan.Subscription)
            Action.ClosePaymentType -> closeEvent.value = Unit
        }
    }

    private fun choose(plan: PaymentPlan) {
        mutableSelectedPlan.value = plan
        paymentEvent.value = plan
    }
}
