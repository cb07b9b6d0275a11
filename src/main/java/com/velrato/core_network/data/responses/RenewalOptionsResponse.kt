package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * coupon is nullable; each option carries its own available flag and reason.
 */
data class RenewalOptionsResponse(
    @b_2("phoneNumberId")
    val phoneNumberId: Int,
    @b_2("currentPaidUntil")
    val currentPaidUntil: String,
    @b_2("coupon")
    val coupon: CouponStatusResponse?,
    @b_2("options")
    val options: List<RenewalOptionResponse>
) : Response
