package app.discount

import app.model3.Model
import billing.pricing.CouponInfo

/** Полный набор вариантов продления. */
data class RenewalOptions(
    val phoneNumberId: Int,
    val currentPaidUntil: String,
    val activeUntil: String,
    val coupon: CouponInfo?,
    val options: List<RenewalOption>,
) : Model
