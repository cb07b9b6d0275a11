/*
 * Checkout route whose purchase arguments and request key must both be passed, as neither has a
 * default.
 */
package com.velrato.core.navigation

import com.velrato.core.navigation.args.CheckoutPurchaseArgs
import kotlinx.parcelize.Parcelize

class UserCheckoutRoute {
    @Parcelize
    data class UserCheckout(
        val checkoutPurchase: CheckoutPurchaseArgs,
        override val requestKey: String
    ) : Route
}
