/*
 * Outcome of a renewal: the new coin balance and the phone's updated dates and flags.
 */
package app.model

data class RenewalResultDto(
    val coinsBalance: Double,
    val paidUntil: String,
    val phoneId: Int,
    val expiredAt: String,
    val autoRenew: Boolean,
    val isExpired: Boolean
)
