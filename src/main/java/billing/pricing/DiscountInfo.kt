package billing.pricing

import app.model3.Model
import com.velrato.core.domain.entry.pricing.DiscountSourceEntry

/**
 * The discount applied to one price: its source, the price before and after, its percent, and why a coupon was not
 * applied.
 */
data class DiscountInfo(
    val applied: Boolean,
    val source: DiscountSourceEntry,
    val originalPrice: Double,
    val finalPrice: Double,
    val percent: Double,
    val couponReason: CouponReason?,
    val couponMaxDiscountReached: Boolean,
) : Model
