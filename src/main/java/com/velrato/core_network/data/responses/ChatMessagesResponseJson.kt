/*
 * Gson model of one chat's messages, each with text, a direction flag, both phone numbers, a
 * timestamp string and an optional list of media attachments typed by MIME string.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class ChatMessagesResponseJson(val chat: List<ChatMessageJson>) {
    class MmsJson(val url: String, val type: MmsTypeJson)

    class ChatMessageJson(
        val id: Int,
        val body: String,
        val mms: List<MmsJson>?,
        @SerializedName("isIncoming")
        val isIncoming: Int,
        @SerializedName("fromPhone")
        val fromPhone: String,
        @SerializedName("recipientPhone")
        val recipientPhone: String,
        @SerializedName("createdAt")
        val createdAt: String
    )

    /**
     * Gson matches the JSON string against each constant's SerializedName, not its Kotlin name.
     */
    enum class MmsTypeJson(val value: String) {
        @SerializedName("image/jpeg") Image("image/jpeg"),
        @SerializedName("video/mp4") Video("video/mp4")
    }
}
