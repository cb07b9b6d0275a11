package com.velrato.core_network.data.body

import vh.b_2

/**
 * Only capability is required; every other filter may be null.
 */
class FindSuitableMdBody(
    @b_2("capability")
    val capability: String,
    @b_2("extraCountryCode")
    val extraCountryCode: String?,
    @b_2("duration")
    val duration: Int?,
    @b_2("dataVolume")
    val dataVolume: Int?,
    @b_2("countryCode")
    val countryCode: String?,
    @b_2("regionCode")
    val regionCode: String?
)
