/*
 * Holds one user subscription record, with purchase and expiry times as Long values in fields
 * ending in Ms.
 */
package app.dto

data class SubscriptionUserDto(
    val id: Int,
    val subscriptionType: String,
    val profileId: Int,
    val isActive: Boolean,
    val expiresDateMs: Long,
    val purchaseDateMs: Long,
    val period: Int,
    val dataAmount: Long,
    val price: Double,
)
