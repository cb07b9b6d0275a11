/*
 * One chat entry: optional text body plus optional mms attachments; all fields except id are
 * nullable, so a message may lack both.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class SecondPhoneChatMessageResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("body")
    val body: String?,
    @SerializedName("mms")
    val mms: List<SecondPhoneChatMmsResponse>?,
    @SerializedName("fromPhone")
    val fromPhone: String?,
    @SerializedName("createdAt")
    val createdAt: String?
) : Response
