/*
 * A coupon the user holds: a coin bonus or a percent discount on mobile data, numbers, both, or
 * numbers of one country for a week. id is the coupon string the server knows it by; percent is
 * the discount a Discount gives. CouponSource tells the server where a coupon was entered.
 */
package com.velrato.rep_coupons.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Coupon : Parcelable {
    abstract val id: String

    @Parcelize
    data class Bonus(val bonusCoupon: String, val coinsToAdd: Double) : Coupon() {
        override val id: String get() = bonusCoupon
    }

    sealed class Discount : Coupon() {
        abstract val percent: Int

        @Parcelize
        data class MdDiscount(val mdDiscountCoupon: String, val mdDiscountPercent: Int) : Discount() {
            override val id: String get() = mdDiscountCoupon
            override val percent: Int get() = mdDiscountPercent
        }

        @Parcelize
        data class SpDiscount(val spDiscountCoupon: String, val spDiscountPercent: Int) : Discount() {
            override val id: String get() = spDiscountCoupon
            override val percent: Int get() = spDiscountPercent
        }

        @Parcelize
        data class SpWeeklyDiscount(
            val spWeeklyDiscountCoupon: String,
            val spWeeklyDiscountPercent: Int,
            val spWeeklyDiscountWeek: String
        ) : Discount() {
            override val id: String get() = spWeeklyDiscountCoupon
            override val percent: Int get() = spWeeklyDiscountPercent
        }

        @Parcelize
        data class MdAndVnDiscount(val mdAndVnDiscountCoupon: String, val mdAndVnDiscountPercent: Int) : Discount() {
            override val id: String get() = mdAndVnDiscountCoupon
            override val percent: Int get() = mdAndVnDiscountPercent
        }
    }

    enum class CouponSource {
        Settings,
        VirtualNumber,
        MobileData
    }
}
