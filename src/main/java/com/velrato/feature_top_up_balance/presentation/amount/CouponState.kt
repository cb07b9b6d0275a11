/*
 * Models the result of applying a coupon: the accepted coupon, or the error text to show.
 */
package com.velrato.feature_top_up_balance.presentation.amount

import com.velrato.core.domain.entry.Coupon

sealed interface CouponState {
    data class Applied(val coupon: Coupon) : CouponState
    data class Failed(val errorText: String) : CouponState
}
