/*
 * Defines coupon storage: a string-keyed, insertion-ordered map of coupons paired with a boolean,
 * bulk save and clear, and flows observing coupons and discounts.
 */
package com.velrato.rep_coupons.domain

import kotlinx.coroutines.flow.Flow

interface CouponsRepository {
    fun clearCoupons()
    fun getCouponsMap(): MutableMap<String, Pair<Coupon, Boolean>>
    fun saveCoupons(coupons: List<Pair<Coupon, Boolean>>)
    fun observeCouponsWithStatus(): Flow<List<Pair<Coupon, Boolean>>>
    fun observeActiveDiscount(): Flow<Coupon.Discount?>
    fun observeSpWeeklyDiscounts(): Flow<Map<String, Coupon.Discount.SpWeeklyDiscount>>
    fun observeLatestDiscount(): Flow<Coupon.Discount?>
}
