/*
 * Carries a coupon's validity and error text along with optional absolute, capped or percent
 * discount values.
 */
package app.model

data class CouponStatusDto(
    val code: String,
    val valid: Boolean,
    val error: String?,
    val discountType: String?,
    val discountAbsolute: Double?,
    val maxDiscountAmount: Double?,
    val percent: Double?,
)
