/*
 * Groups pricing data as a Response: an optional coupon status, a list of phone identities, a list
 * of general pricing options, optional options grouped by provider, an optional account level and
 * an optional impression id. The nullable fields may be absent from the JSON, and the rest are
 * expected to be present.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class SecondPhonePricingResponse(
        @SerializedName("coupon")
        val coupon: CouponStatusResponse?,
        @SerializedName("phones")
        val phones: List<PhoneIdentityResponse>,
        @SerializedName("pricingOptions")
        val pricingOptions: List<PricingOptionResponse>,
        @SerializedName("accountLevel")
        val accountLevel: AccountLevelResponse?,
        @SerializedName("pricingOptionsByProvider")
        val pricingOptionsByProvider: List<ProviderPricingOptionsResponse>?,
        @SerializedName("impressionId")
        val impressionId: String? = null,
) : Response
