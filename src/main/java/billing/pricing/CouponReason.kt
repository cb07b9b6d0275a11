package billing.pricing

/**
 * Why a coupon was not applied to a price: a better discount won, or another reason the server names.
 */
sealed interface CouponReason {
    data object BETTER_DISCOUNT : CouponReason

    data class Custom(val reason: String) : CouponReason
}
