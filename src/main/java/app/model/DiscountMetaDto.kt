/*
 * Records whether a discount applied, its source, the price before and after it, and coupon reason
 * flags.
 */
package app.model

data class DiscountMetaDto(
    val applied: Boolean,
    val source: String?,
    val originalPrice: Double,
    val finalPrice: Double,
    val percent: Double,
    val couponReason: String?,
    val couponMaxDiscountReached: Boolean?,
)
