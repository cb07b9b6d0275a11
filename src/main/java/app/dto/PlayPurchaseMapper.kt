package app.dto

import com.android.billingclient.api.Purchase
import com.velrato.core.data.datasource.dto.PlayPurchaseState

internal fun Purchase.toPlayPurchaseDto(): PlayPurchaseDto =
    PlayPurchaseDto(
        products = products,
        purchaseToken = purchaseToken,
        orderId = orderId,
        state =
            when (purchaseState) {
                // Every other state maps to Unspecified.
                Purchase.PurchaseState.PURCHASED -> PlayPurchaseState.Purchased
                Purchase.PurchaseState.PENDING -> PlayPurchaseState.Pending
                else -> PlayPurchaseState.Unspecified
            },
        // Read straight from the purchase's JSON.
        isAcknowledged = c.optBoolean("acknowledged", true),
        isAutoRenewing = c.optBoolean("autoRenewing"),
        purchaseTimeMs = purchaseTime,
    )
