package com.velrato.core_network.data.responses

import vh.b_2

/**
 * Only code and valid are non-null; error and every discount field may be absent.
 */
data class CouponStatusResponse(
    @b_2("code") val code: String,
    @b_2("valid") val valid: Boolean,
    @b_2("error") val error: String?,
    @b_2("discountType") val discountType: String?,
    @b_2("discountAbsolute") val discountAbsolute: Double?,
    @b_2("maxDiscountAmount") val maxDiscountAmount: Double?,
    @b_2("percent") val percent: Double?,
)
