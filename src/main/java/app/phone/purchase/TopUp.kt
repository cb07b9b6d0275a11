/*
 * Pairs a cart product with the store used to pay for it.
 */
package app.phone.purchase

import app.discount2.CartItem
import app.payment3.Store

internal data class TopUp(val inApp: CartItem.CartProduct, val method: Store)
