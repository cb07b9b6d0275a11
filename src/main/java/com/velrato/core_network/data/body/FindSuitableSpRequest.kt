/*
 * Body with required capabilities and an optional country code, typed as Request so it can go
 * wherever that type is expected.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.google.gson.annotations.SerializedName

class FindSuitableSpRequest(
    @SerializedName("capabilities")
    val capabilities: List<String>,
    @SerializedName("countryCode")
    val countryCode: String?
) : Request
