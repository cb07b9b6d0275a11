/*
 * Converts a billing-library Purchase into a PlayPurchaseDto, copying the product list and mapping
 * the purchase state to PlayPurchaseState.
 */
package app.dto

import com.android.billingclient.api.Purchase
import com.velrato.core.data.datasource.dto.PlayPurchaseState

internal fun Purchase.toPlayPurchaseDto(): PlayPurchaseDto =
    PlayPurchaseDto(
        products = ArrayList(products),
        purchaseToken = purchaseToken,
        orderId = orderId,
        state =
            when (purchaseState) {
                // Only PURCHASED and PENDING have their own cases; any other state, including an
                // unknown one, becomes Unspecified.
                Purchase.PurchaseState.PURCHASED -> PlayPurchaseState.Purchased
                Purchase.PurchaseState.PENDING -> PlayPurchaseState.Pending
                else -> PlayPurchaseState.Unspecified
            },
        // Both read the purchase's JSON; acknowledged defaults to true when absent.
        isAcknowledged = isAcknowledged,
        isAutoRenewing = isAutoRenewing,
        purchaseTimeMs = purchaseTime,
    )
