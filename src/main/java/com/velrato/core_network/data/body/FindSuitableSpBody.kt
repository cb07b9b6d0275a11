/*
 * Search criteria made of required capability names and an optional country code.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

class FindSuitableSpBody(
    @SerializedName("capabilities") val capabilities: List<String>,
    @SerializedName("countryCode") val countryCode: String?
)
