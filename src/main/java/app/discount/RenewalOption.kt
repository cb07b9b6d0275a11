package app.discount

import app.model3.Model
import billing.pricing.DiscountInfo

/** Один вариант продления в списке. */
data class RenewalOption(
    val months: Int,
    val available: Boolean,
    val unavailableReason: String?,
    val coinsPrice: Double,
    val discount: DiscountInfo,
    val monthsPercent: Double?,
    val paidUntil: String,
) : Model
