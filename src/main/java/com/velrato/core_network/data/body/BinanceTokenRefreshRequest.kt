package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.google.gson.annotations.SerializedName

/**
 * Body of the Binance token refresh request.
 */
data class BinanceTokenRefreshRequest(
    @SerializedName("refreshToken") val refreshToken: String,
): Request
