/*
 * Declares the network calls to fetch coupons and apply one, plus the response shape for applying.
 */
package com.velrato.rep_coupons.domain

import java.io.Serializable

interface CouponsNetworkService {
    suspend fun fetchCoupons(): Serializable

    suspend fun applyCoupon(discountId: String, source: Coupon.CouponSource): Any

    data class ApplyCouponResponse(val coupons: ArrayList<Coupon>, val coupon: Coupon?, val coinsBalance: Double)
}
