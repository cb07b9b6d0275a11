/*
 * Paywall UI callbacks, all defaulting to no-ops so implementers override only the ones they
 * handle.
 */
package com.velrato.feature.adaptive_onboarding.md_paywall

interface MdPaywallScreenEvents {
    fun onBackPressed() {}
    fun onPurchaseClick() {}
    fun onRestoreClick() {}
    fun onCouponEntered(coupon: String) {}

    fun onTermsClick() {}
    fun onPrivacyClick() {}

    fun onContinueClick() {}

    fun onDismiss() {}
}
