/*
 * Models product discounts as a closed hierarchy. An MdDiscount only wraps an optional coupon.
 * Every SpDiscount variant exposes a discountPercent, taken from a discount coupon, a month-based
 * value or a user value.
 */
package com.velrato.feature_top_up_balance.domain

import com.velrato.rep_coupons.domain.Coupon

sealed class ProductDiscount {

    sealed class MdDiscount : ProductDiscount() {
        data class CouponDiscount(val coupon: Coupon? = null) : MdDiscount()
    }

    sealed class SpDiscount(open val discountPercent: Int) : ProductDiscount() {
        /**
         * Reads the percent from the coupon when the object is built, so discountPercent equals
         * coupon.discountPercent.
         */
        data class CouponDiscount(val coupon: Coupon.Discount) : SpDiscount(coupon.percent)
        data class MonthsDiscount(override val discountPercent: Int) : SpDiscount(discountPercent)
        data class UserDiscount(override val discountPercent: Int) : SpDiscount(discountPercent)
    }
}
