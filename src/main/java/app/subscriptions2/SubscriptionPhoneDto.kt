/*
 * One phone subscription: number, country, purchase and expiry times, renewal flag, price and user
 * id.
 */
package app.subscriptions2

data class SubscriptionPhoneDto(
    val phone: String,
    val countryCode: String,
    val purchasedAtMs: Long?,
    val expiredAtMs: Long?,
    val isExpired: Boolean,
    val autoRenew: Boolean,
    val price: Double,
    val subscriptionUserId: Int?
)
