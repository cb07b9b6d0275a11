package com.velrato.core_network.data.body

import vh.b_2

/**
 * Both codes are nullable, so either one may be sent without a value.
 */
class MdDurationRangeBody(
    @b_2("countryCode") val countryCode: String?,
    @b_2("regionCode") val regionCode: String?
)
