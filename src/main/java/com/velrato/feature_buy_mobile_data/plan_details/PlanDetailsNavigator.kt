/*
 * Lists the navigation and dialog actions the plan-details screen can request: dialogs, support,
 * payment, another bundle, a profile, and going back. It extends NavControllerHolder, and
 * implementers decide how each action is carried out.
 */
package com.velrato.feature_buy_mobile_data.plan_details

import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager
import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_profile.domain.Profile

interface PlanDetailsNavigator : NavControllerHolder {
    fun showDialog(message: Int, secondaryText: List<Any>)
    fun showListDialog(title: Int, items: List<Any>)
    fun navigateToSupport()

    fun navigateUp()
    fun navigateToPayment(paymentUrl: String, paymentId: String, successUrl: String, failUrl: String?, paymentProvider: BundlePaymentManager.PaymentProvider)
    fun openBundle(simBundle: EsimBundle, showSelectionPrompt: Boolean)
    fun navigateBack()
    fun openProfile(profile: Profile)
    /** The checkout form (buyer's details) of a card payment for the bundle, the discount percent off its price. */
    fun openCheckout(simBundle: EsimBundle, discountPercent: Int)
}
