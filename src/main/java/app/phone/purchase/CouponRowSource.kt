/*
 * Groups the coupon row inputs: editing and repricing flags, input state, attached code.
 */
package app.phone.purchase

import app.coupon.CouponInputState

internal data class CouponRowSource(
    val isEditing: Boolean,
    val input: CouponInputState,
    val attachedCode: String?,
    val isRepricing: Boolean,
)
