/*
 * Gson model of a chat list, with one ChatJson per chat holding a message body, user and recipient
 * IDs and phones, a friend phone, and read and direction flags kept as Ints.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class ChatsJson(val chats: List<ChatJson>) {
    class ChatJson(
        val id: Int,
        val body: String,
        @SerializedName("userId")
        val userId: Int,
        @SerializedName("fromPhone")
        val fromPhone: String,
        @SerializedName("recipientId")
        val recipientId: Int,
        @SerializedName("recipientPhone")
        val recipientPhone: String,
        @SerializedName("friendPhone")
        val friendPhone: String,
        val read: Int,
        @SerializedName("isIncoming")
        val isIncoming: Int,
        @SerializedName("createdAt")
        val createdAt: String
    )
}
