/*
 * Lists the user actions the paywall screen can report. Each has an empty default body, so an
 * implementer overrides only the callbacks it handles and the rest do nothing.
 */
package com.velrato.feature.adaptive_onboarding.phone_paywall

import com.velrato.feature_top_up_balance.domain.ProductWithCurrency

interface PhonePaywallScreenEvents {

    fun onClose() {}
    fun onSubscribeClick() {}
    fun onRetry() {}

    fun onProductSelected(product: ProductWithCurrency) {}

    fun onPrivacyClick() {}
    fun onTermsClick() {}
    fun onRestore() {}

    fun onCouponToggle() {}
    fun onCouponSubmit(coupon: String) {}
}
