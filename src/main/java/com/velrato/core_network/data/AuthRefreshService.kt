package com.velrato.core_network.data

import com.velrato.core_network.data.body.BinanceTokenRefreshRequest
import com.velrato.core_network.data.entity.ResponseV5
import com.velrato.core_network.data.responses.UpdateBinanceTokenResponse
import eo.D_2
import ho.a_2
import ho.o_2

internal interface AuthRefreshService {
    /**
     * A relative path, joined to the base URL ending in "/api/" that AuthRefreshApiImpl builds.
     */
    @o_2("v6/binance/oauth/update-auth-token")
    suspend fun refreshBinanceToken(@a_2 request: BinanceTokenRefreshRequest): D_2<ResponseV5<UpdateBinanceTokenResponse>>
}
