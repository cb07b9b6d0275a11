/*
 * Gson model reading a single integer "id" field, nested inside SecondPhoneSentMessageResponse.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class SecondPhoneSentMessageIdResponse(
    @SerializedName("id")
    val id: Int
) : Response
