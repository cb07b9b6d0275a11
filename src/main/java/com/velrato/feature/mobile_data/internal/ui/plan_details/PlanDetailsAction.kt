/*
 * Defines the closed set of events the plan details screen can send, as a sealed interface of
 * UiAction, so a `when` over it can be exhaustive. Events without input are data objects. Events
 * that need input are data classes carrying those values: coupon text, selected amount or
 * duration, payment method, error message, purchase result or screen arguments.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import app.model3.BundleDiscount
import app.model3.EsimBundleEntry
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.Profile
import com.velrato.core.navigation.args.CrossSellArgs
import com.velrato.core.navigation.args.ProfileUpdateArgs
import mvi.UiAction

internal sealed interface PlanDetailsAction : UiAction {
    data object OnRetryClick : PlanDetailsAction
    data object OnBuyClick : PlanDetailsAction
    data object OnBackPressed : PlanDetailsAction
    data object OnCountriesLabelClick : PlanDetailsAction
    data object OnUnlimitedInfoClick : PlanDetailsAction
    data object OnUnlimitedInfoDismiss : PlanDetailsAction

    data object OnCouponToggle : PlanDetailsAction
    data object OnCouponSelectorClick : PlanDetailsAction
    data class OnCouponChanged(val code: String) : PlanDetailsAction
    data object OnApplyCoupon : PlanDetailsAction

    data object OnAmountLabelClick : PlanDetailsAction
    data class OnBundleAmountSelected(val dataAmount: Int) : PlanDetailsAction

    data object OnDurationLabelClick : PlanDetailsAction
    data class OnBundleDurationSelected(val duration: Int) : PlanDetailsAction

    data class OnPaymentOptionSelected(val methodId: String, val isSub: Boolean) : PlanDetailsAction
    data class OnShowErrorPopup(val message: String) : PlanDetailsAction

    /**
     * The profile may be null, so whatever handles this action has to cope with a purchase that
     * yields no Profile.
     */
    data class NavigateAfterPurchase(val profile: Profile?) : PlanDetailsAction
    data object NavigateAfterTempPurchase : PlanDetailsAction

    /**
     * Carries the screen's incoming arguments. The bundle, profile update, discount and cross-sell
     * are nullable, and the last four parameters default to false or null, so callers may omit
     * them.
     */
    data class OnArgsReceived(
        val esimBundle: EsimBundleEntry?,
        val profileUpdate: ProfileUpdateArgs?,
        val bundleDiscount: BundleDiscount?,
        val profileSource: AnalyticsManager.Source,
        val openCheckout: Boolean,
        val excludeUnlimited: Boolean = false,
        val crossSell: CrossSellArgs? = null,
        val reportCrossSellClick: Boolean = false,
        val fromPriceComparison: Boolean = false,
    ) : PlanDetailsAction
}
