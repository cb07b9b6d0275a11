/*
 * Same nullable country and region codes as the duration-range body, plus a required integer
 * duration.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

class MdVolumeRangeBody(
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("regionCode") val regionCode: String?,
    @SerializedName("duration") val duration: Int
)
