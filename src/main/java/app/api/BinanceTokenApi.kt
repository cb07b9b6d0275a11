/*
 * Refreshes a Binance token with one Retrofit call; callers get the whole Response, so they can
 * read the status and error body themselves.
 */
package app.api

import com.velrato.core_network.data.body.BinanceTokenRefreshRequest
import com.velrato.core_network.data.entity.ResponseV5
import com.velrato.core_network.data.responses.UpdateBinanceTokenResponse
import retrofit2.Response

interface BinanceTokenApi {
    /**
     * Suspends until the typed HTTP response arrives.
     */
    suspend fun refreshBinanceToken(body: BinanceTokenRefreshRequest): Response<ResponseV5<UpdateBinanceTokenResponse>>
}
