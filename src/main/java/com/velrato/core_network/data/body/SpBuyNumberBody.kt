/*
 * Describes buying one specific number with its price, term, capabilities and provider.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.responses.CapabilitiesJson
import com.velrato.core_network.data.responses.data.PhoneProviderJson
import com.google.gson.annotations.SerializedName

/**
 * Unlike the multiple-numbers body, the annotated keys here are snake_case, such as "country_code"
 * and "region_id". The unannotated fields keep their property names.
 */
class SpBuyNumberBody(
    val phone: String,
    @SerializedName("country_code")
    val countryCode: String,
    val capabilities: CapabilitiesJson,
    @SerializedName("number_type")
    val numberType: String,
    val price: Double,
    val months: Int,
    val coupon: String?,
    val provider: PhoneProviderJson,
    @SerializedName("country_state")
    val countryState: String?,
    @SerializedName("region_id")
    val regionId: Int?,
)
