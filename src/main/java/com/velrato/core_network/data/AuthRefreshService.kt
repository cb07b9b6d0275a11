/*
 * Retrofit POST that sends a refresh request and returns the wrapped new token; its path resolves
 * under the /api/ base set by AuthRefreshApiImpl.
 */
package com.velrato.core_network.data

import com.velrato.core_network.data.body.BinanceTokenRefreshRequest
import com.velrato.core_network.data.entity.ResponseV5
import com.velrato.core_network.data.responses.UpdateBinanceTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface AuthRefreshService {
    @POST("v6/binance/oauth/update-auth-token")
    suspend fun refreshBinanceToken(@Body request: BinanceTokenRefreshRequest): Response<ResponseV5<UpdateBinanceTokenResponse>>
}
