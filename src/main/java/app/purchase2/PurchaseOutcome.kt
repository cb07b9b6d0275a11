/*
 * Bundles a payment result with its token and coin package.
 */
package app.purchase2

import app.discount2.CartItem
import app.payment3.PaymentResult

class PurchaseOutcome(
    val token: String, val inApp: CartItem.CartProduct.CoinPackage,
    val result: PaymentResult
)
