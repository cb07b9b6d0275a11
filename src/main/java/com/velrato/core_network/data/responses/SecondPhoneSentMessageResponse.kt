/*
 * Gson model for a reply holding a nullable nested message id object and a Double balance.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class SecondPhoneSentMessageResponse(
    @SerializedName("message")
    val message: SecondPhoneSentMessageIdResponse?,

    @SerializedName("balance")
    val balance: Double
) : Response
