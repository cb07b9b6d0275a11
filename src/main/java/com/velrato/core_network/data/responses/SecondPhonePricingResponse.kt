package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * coupon, accountLevel and pricingOptionsByProvider are nullable. impressionId defaults to null,
 * so direct construction can omit it.
 */
data class SecondPhonePricingResponse(
        @b_2("coupon")
        val coupon: CouponStatusResponse?,
        @b_2("phones")
        val phones: List<PhoneIdentityResponse>,
        @b_2("pricingOptions")
        val pricingOptions: List<PricingOptionResponse>,
        @b_2("accountLevel")
        val accountLevel: AccountLevelResponse?,
        @b_2("pricingOptionsByProvider")
        val pricingOptionsByProvider: List<ProviderPricingOptionsResponse>?,
        @b_2("impressionId")
        val impressionId: String? = null,
) : Response
