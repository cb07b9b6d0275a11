/*
 * Attachment entry of url and type, both nullable strings kept exactly as sent.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class SecondPhoneChatMmsResponse(
    @SerializedName("url")
    val url: String?,
    @SerializedName("type")
    val type: String?,
) : Response
