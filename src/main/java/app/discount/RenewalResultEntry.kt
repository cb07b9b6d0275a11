package app.discount

import app.model3.Model

/** Результат покупки продления. */
data class RenewalResultEntry(
    val coinsBalance: Double,
    val paidUntil: String,
    val phoneId: Int,
    val expiredAt: String,
    val autoRenew: Boolean,
    val isExpired: Boolean,
) : Model
