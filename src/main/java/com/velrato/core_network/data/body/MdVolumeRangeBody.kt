package com.velrato.core_network.data.body

import vh.b_2

/**
 * Same nullable codes as the duration body, plus a required Int duration.
 */
class MdVolumeRangeBody(
    @b_2("countryCode") val countryCode: String?,
    @b_2("regionCode") val regionCode: String?,
    @b_2("duration") val duration: Int
)
