/*
 * Both tokens are nullable, so callers must check each before use; Gson fills them from matching
 * keys.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class BinanceSessionResponse (
    @SerializedName("accessToken")
    val accessToken : String?,
    @SerializedName("refreshToken")
    val refreshToken : String?
) : Response
