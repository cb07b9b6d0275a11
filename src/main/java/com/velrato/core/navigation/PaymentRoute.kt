/*
 * Groups the payment destinations as parcelable routes. Unlike the other route files, none of them
 * has a default requestKey, so every caller must pass one.
 */
package com.velrato.core.navigation

import com.velrato.core.navigation.args.BundleCheckoutArgs
import com.velrato.core.navigation.args.PaymentMethodPickerArgs
import kotlinx.parcelize.Parcelize

object PaymentRoute {

    @Parcelize
    data class MethodPicker(
        val args: PaymentMethodPickerArgs,
        override val requestKey: String,
    ) : Route

    /**
     * failUrl and cancelUrl may be null, but successUrl is required. closable is carried through
     * exactly as given.
     */
    @Parcelize
    data class WebCheckout(
        val sessionId: String,
        val payUrl: String,
        val successUrl: String,
        val failUrl: String?,
        val cancelUrl: String?,
        val closable: Boolean,
        override val requestKey: String,
    ) : Route

    @Parcelize
    data class BundleCheckout(
        val args: BundleCheckoutArgs,
        override val requestKey: String,
    ) : Route
}
