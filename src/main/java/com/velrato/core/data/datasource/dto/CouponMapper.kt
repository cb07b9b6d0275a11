/*
 * Converts a CouponDto into the domain Coupon subtype for its kind. Discount coupons carry the
 * discount, and payload coupons carry the value.
 */
package com.velrato.core.data.datasource.dto

import com.velrato.core.domain.entry.Coupon

internal fun CouponDto.toDomain(): Coupon = when (kind) {
    CouponDto.Kind.DISCOUNT -> Coupon.DiscountCoupon(name, discount)
    CouponDto.Kind.MOBILE_DATA -> Coupon.CouponPayload.MobileDataCoupon(name, value)
    CouponDto.Kind.SECOND_PHONE -> Coupon.CouponPayload.SecondPhoneCoupon(name, value)
    // Only the weekly coupon also takes the DTO's period.
    CouponDto.Kind.WEEKLY -> Coupon.CouponPayload.WeeklyCoupon(name, value, period)
    CouponDto.Kind.COINS -> Coupon.CouponPayload.CoinsCoupon(name, value)
}
