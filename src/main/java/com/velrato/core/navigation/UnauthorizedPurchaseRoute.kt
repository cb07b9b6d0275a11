/*
 * Unauthorized-purchase route; callers must pass both the purchase type and a request key, since
 * neither has a default.
 */
package com.velrato.core.navigation

import com.velrato.core.navigation.args.PurchaseTypeArgs
import kotlinx.parcelize.Parcelize

class UnauthorizedPurchaseRoute {
    @Parcelize
    data class UnauthorizedPurchase(
        val purchaseType: PurchaseTypeArgs, override
        val requestKey: String
    ) : Route
}
