package com.velrato.core_network.data.responses

import vh.b_2

class NotificationsResponseJson(
    val notifications: List<NotificationJson>
) {

    /**
     * startTime stays a raw String, read is an Int rather than a Boolean, and the phone fields may
     * be null.
     */
    class NotificationJson(
        @b_2("countryCode") val countryCode: String,
        @b_2("startTime") val startTime: String,
        @b_2("fromPhone") val fromPhone: String?,
        @b_2("userPhone") val userPhone: String?,
        val from: String?,
        val id: Int,
        @b_2("numberType") val numberType: NumberTypeJson,
        val type: String,
        @b_2("read") val read: Int
    )
}
