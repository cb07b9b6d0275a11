package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * Both tokens are nullable, so callers must handle either one being absent.
 */
data class BinanceSessionResponse (
    @b_2("accessToken")
    val accessToken : String?,
    @b_2("refreshToken")
    val refreshToken : String?
) : Response
