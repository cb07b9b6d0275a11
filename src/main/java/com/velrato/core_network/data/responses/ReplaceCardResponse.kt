/*
 * Single-field Gson model: the reply carries just the payUrl string.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class ReplaceCardResponse(
    @SerializedName("payUrl")
    val payUrl: String,
) : Response
