/*
 * Coupon slot is empty, being edited with an apply flag, or attached to a code with optional row
 * status.
 */
package app.discount.model

import app.coupon.CouponInputState

sealed interface CouponState {
    data object Empty : CouponState

    data class Editing(
        val input: CouponInputState,
        val canApply: Boolean,
    ) : CouponState

    data class Attached(
        val code: String,
        val status: DiscountRowUiState?,
    ) : CouponState
}
