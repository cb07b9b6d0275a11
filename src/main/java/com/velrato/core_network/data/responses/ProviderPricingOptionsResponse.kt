/*
 * Gson-mapped pricing offer for one phone provider: provider and numberType may be null, while
 * pricingOptions is a non-null list of PricingOptionResponse entries.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.responses.data.PhoneProviderJson
import com.google.gson.annotations.SerializedName

data class ProviderPricingOptionsResponse(
    @SerializedName("provider")
    val provider: PhoneProviderJson?,

    @SerializedName("numberType")
    val numberType: String?,

    @SerializedName("pricingOptions")
    val pricingOptions: List<PricingOptionResponse>
)
