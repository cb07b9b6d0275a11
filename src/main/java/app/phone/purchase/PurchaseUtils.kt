/*
 * Purchase helpers that look up an SMS number's platform icon and count units in a cart item.
 */
package app.phone.purchase

import app.discount2.CartItem
import app.discount.model.SecondPhonePurchaseData

/**
 * Null when there is no number, no SMS, no pricing, no matching option or an icon id below 1.
 */
internal fun SecondPhonePurchaseData.platformIconRes(platformId: Int): Int? {
    val current = phoneNumber ?: return null
    return when {
        !current.hasSms -> null
        else -> pricing?.findOption(platformId)?.iconRes?.takeIf { it > 0 }
    }
}

/**
 * Unlisted item kinds count as one.
 */
internal fun itemCountOf(item: CartItem): Int = when (item) {
    is CartItem.CartProduct.PhoneProduct -> item.count
    is CartItem.CartProduct.PlanProduct -> item.count
    is CartItem.AddOnItem -> item.quantity
    else -> 1
}
