/*
 * Models the reply to buying several numbers, carrying only its orderId.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class BuyMultipleNumbersResponse(
    @SerializedName("orderId") val orderId: String,
) : Response
