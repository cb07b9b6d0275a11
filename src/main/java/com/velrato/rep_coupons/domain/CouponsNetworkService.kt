/*
 * Declares the network calls to fetch coupons and apply one, plus the response shape for applying.
 */
package com.velrato.rep_coupons.domain

interface CouponsNetworkService {
    suspend fun fetchCoupons(): List<Pair<Coupon, Boolean>>

    suspend fun applyCoupon(couponCode: String, source: Coupon.CouponSource): ApplyCouponResponse

    data class ApplyCouponResponse(val coupons: List<Pair<Coupon, Boolean>>, val coupon: Coupon?, val coinsBalance: Double)
}
