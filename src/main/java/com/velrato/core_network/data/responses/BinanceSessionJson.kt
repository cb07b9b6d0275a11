/*
 * Response that holds a refresh and access token pair; as a data class, it compares by value.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

data class BinanceSessionJson(
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("accessToken")
    val accessToken: String
)
