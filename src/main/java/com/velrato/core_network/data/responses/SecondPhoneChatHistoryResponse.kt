/*
 * Message list wrapper; a missing or null chat key leaves chat null, not empty.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class SecondPhoneChatHistoryResponse(
    @SerializedName("chat")
    val chat: List<SecondPhoneChatMessageResponse>?,
) : Response
