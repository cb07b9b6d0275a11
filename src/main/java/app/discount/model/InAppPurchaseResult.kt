/*
 * Holds a purchase token, its cart product and the payment result.
 */
package app.discount.model

import app.discount2.CartItem
import app.payment3.PaymentResult

class InAppPurchaseResult(
    val token: String,
    val inApp: CartItem.CartProduct,
    val result: PaymentResult,
)
