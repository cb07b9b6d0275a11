/*
 * Gson-mapped response that wraps the refreshed binanceSession object.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

data class UpdateBinanceTokenResponseJson(
    @SerializedName("binanceSession")
    val binanceSession: BinanceSessionJson,
)
