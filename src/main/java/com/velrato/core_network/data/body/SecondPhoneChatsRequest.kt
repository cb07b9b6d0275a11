/*
 * Chat request bodies under one sealed parent, so a caller picks either sending a message or
 * fetching history.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.google.gson.annotations.SerializedName

sealed class SecondPhoneChatsRequest {
    /**
     * Only recipientId may be null; to, from, body and provider are required strings.
     */
    data class SendMessage(
        @SerializedName("to") val to: String,
        @SerializedName("from") val from: String,
        @SerializedName("body") val body: String,
        @SerializedName("recipientId") val recipientId: String?,
        @SerializedName("provider") val provider: String
    ): SecondPhoneChatsRequest(), Request

    /**
     * previousId is the only nullable field.
     */
    data class History(
        @SerializedName("limit") val limit: Int,
        @SerializedName("previousId") val previousId: String?,
        @SerializedName("friendPhone") val friendPhone: String,
        @SerializedName("myPhone") val myPhone: String
    ): SecondPhoneChatsRequest(), Request
}
