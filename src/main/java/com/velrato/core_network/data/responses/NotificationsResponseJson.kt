/*
 * Wraps a list of notifications read from JSON, each with an id, type, start time kept as a
 * string, country code, optional phones and sender, a read value and a NumberTypeJson.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class NotificationsResponseJson(
    val notifications: List<NotificationJson>
) {

    class NotificationJson(
        @SerializedName("countryCode") val countryCode: String,
        @SerializedName("startTime") val startTime: String,
        @SerializedName("fromPhone") val fromPhone: String?,
        @SerializedName("userPhone") val userPhone: String?,
        val from: String?,
        val id: Int,
        @SerializedName("numberType") val numberType: NumberTypeJson,
        val type: String,
        @SerializedName("read") val read: Int
    )
}
