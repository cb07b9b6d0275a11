/*
 * Marks a coupon as accepted, invalid, or applying to no period; both rejections carry a nullable
 * code.
 */
package app.discount

import app.model3.Model

sealed interface CouponApplyResult : Model {
    data class AppliesToNoPeriod(val code: String?) : CouponApplyResult
    data class Invalid(val code: String?) : CouponApplyResult
    data object Accepted : CouponApplyResult
}
