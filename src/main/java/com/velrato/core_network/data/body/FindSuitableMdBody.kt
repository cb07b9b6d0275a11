/*
 * Request body pairing a required capability with optional filters; Gson leaves out null fields by
 * default, so unset filters are not sent.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

class FindSuitableMdBody(
    @SerializedName("capability")
    val capability: String,
    @SerializedName("extraCountryCode")
    val extraCountryCode: String?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("dataVolume")
    val dataVolume: Int?,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("regionCode")
    val regionCode: String?
)
