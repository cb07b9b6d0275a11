package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.velrato.core_network.data.responses.CapabilitiesJson
import vh.b_2

/**
 * The annotation strings mix snake_case (country_code, region_id) with camelCase (impressionId,
 * serviceSource), so keep each one exactly as written.
 */
class SpBuyNumberRequest(
    val phone: String,
    @b_2("country_code") val countryCode: String,
    val capabilities: CapabilitiesJson? = null,
    @b_2("number_type") val numberType : String? = null,
    val price : Double? = null,
    val months: Int,
    val coupon: String?,
    val provider: String,
    @b_2("country_state") val countryState : String?,
    @b_2("region_id") val regionId : Int?,
    @b_2("impressionId") val impressionId : String? = null,
    @b_2("service") val service : String? = null,
    @b_2("serviceSource") val serviceSource : String? = null,
): Request
