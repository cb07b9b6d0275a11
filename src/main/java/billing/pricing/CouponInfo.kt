package billing.pricing

import app.model3.Model

/**
 * The coupon the server checked for a price: whether it is valid (or its error) and its discount.
 */
data class CouponInfo(
    val code: String,
    val valid: Boolean,
    val error: String?,
    val discountType: String?,
    val discountAbsolute: Double?,
    val maxDiscountAmount: Double?,
    val percent: Double?,
) : Model
