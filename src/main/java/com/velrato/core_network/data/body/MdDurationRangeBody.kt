/*
 * Gson body of nullable country and region codes; neither field is required by the type.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

class MdDurationRangeBody(
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("regionCode") val regionCode: String?
)
