/*
 * Carries the updated Binance session from key binanceSession, which can be null when absent.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class UpdateBinanceTokenResponse(
    @SerializedName("binanceSession") val binanceSession: BinanceSessionResponse?
) : Response
