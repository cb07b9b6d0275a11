/*
 * Uses a captured string either to mark it as the applied coupon while closing the sheet and
 * clearing the input, or, for any other caseIndex, to test whether the argument equals it.
 */
package app.functions

import app.coupon.CouponInputState

class ValueMatchFunction(
    val value: String,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 ->
                (p0 as RenewNumberSnapshot).copy(
                    appliedCoupon = value,
                    isCouponEditing = false,
                    couponInput = CouponInputState()
                )

            else -> (p0 as String?) == value
        }
    }
}
