/*
 * Summary of one chat message with both phone numbers and read and direction flags.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

/**
 * read and isIncoming are integers rather than booleans, so callers compare numbers.
 */
data class SecondPhoneChatResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("body")
    val body: String?,
    @SerializedName("fromPhone")
    val fromPhone: String?,
    @SerializedName("recipientPhone")
    val recipientPhone: String?,
    @SerializedName("read")
    val read: Int,
    @SerializedName("isIncoming")
    val isIncoming: Int,
    @SerializedName("createdAt")
    val createdAt: String?
) : Response
