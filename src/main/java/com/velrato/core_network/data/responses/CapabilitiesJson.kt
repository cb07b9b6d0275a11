/*
 * Number capability flags; the uppercase JSON keys SMS and MMS map to lowercase properties.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

data class CapabilitiesJson(
    @SerializedName("voice")
    val voice: Boolean,
    @SerializedName("SMS")
    val sms: Boolean,
    @SerializedName("MMS")
    val mms: Boolean,
)
