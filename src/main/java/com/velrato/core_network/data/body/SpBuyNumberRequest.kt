/*
 * Request body for buying one specific phone number, with its country, optional capabilities, type
 * and price, plus months, coupon, provider and region details. Some keys are snake_case, such as
 * country_code, number_type, country_state and region_id, while others are camelCase.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.velrato.core_network.data.responses.CapabilitiesJson
import com.google.gson.annotations.SerializedName

class SpBuyNumberRequest(
    val phone: String,
    @SerializedName("country_code") val countryCode: String,
    val capabilities: CapabilitiesJson? = null,
    @SerializedName("number_type") val numberType : String? = null,
    val price : Double? = null,
    val months: Int,
    val coupon: String?,
    val provider: String,
    @SerializedName("country_state") val countryState : String?,
    @SerializedName("region_id") val regionId : Int?,
    @SerializedName("impressionId") val impressionId : String? = null,
    @SerializedName("service") val service : String? = null,
    @SerializedName("serviceSource") val serviceSource : String? = null,
): Request
