/*
 * Gson model for one page of conversations, with a cursor returned alongside the page.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so callers must handle a missing conversation list or cursor.
 */
data class SecondPhoneConversationsResponse(
    @SerializedName("conversations")
    val conversations: List<SecondPhoneChatResponse>?,
    @SerializedName("nextCursor")
    val nextCursor: Int?
) : Response
