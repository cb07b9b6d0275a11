/*
 * Describes one platform by name, code, an optional icon URL and a popularity flag.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

data class PlatformJson(
    val name: String,
    val code: String,
    val iconUrl: String?,

    @SerializedName("isPopular") val isPopular: Boolean
)
