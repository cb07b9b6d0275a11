package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * Only pricingOptions is a non-nullable list. Coupon, numberType and accountLevel may be null.
 */
data class MultipleNumbersPricingResponse(
    @b_2("coupon") val coupon: CouponStatusResponse?,
    @b_2("quantity") val quantity: Int,
    @b_2("numberType") val numberType: String?,
    @b_2("accountLevel") val accountLevel: AccountLevelResponse?,
    @b_2("pricingOptions") val pricingOptions: List<MultipleNumbersPricingOptionResponse>
): Response
