/*
 * One renewal term: availability, an optional reason, coin price, discount and the resulting
 * paid-until date.
 */
package app.model

data class RenewalOptionDto(
    val months: Int,
    val available: Boolean,
    val unavailableReason: String?,
    val coinsPrice: Double,
    val discount: DiscountMetaDto,
    val monthsPercent: Double?,
    val paidUntil: String
)
