/*
 * Plain snapshot of one Play purchase: product ids, token, order id, state, flags and purchase
 * time in milliseconds.
 */
package app.dto

import com.velrato.core.data.datasource.dto.PlayPurchaseState

data class PlayPurchaseDto(
    val products: ArrayList<String>,
    val purchaseToken: String,
    val orderId: String?,
    val state: PlayPurchaseState,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
    val purchaseTimeMs: Long,
)
