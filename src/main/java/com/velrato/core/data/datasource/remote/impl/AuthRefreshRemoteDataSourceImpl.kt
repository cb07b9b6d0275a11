/*
 * Refreshes a Binance session by posting a JWT to the token API and returns the outcome as an
 * ApiResult of BinanceSessionDto. The call and any exception are first folded into one ApiResult
 * of the raw response. A success is then unwrapped into the session DTO, while error results pass
 * through unchanged. Gson is used only to parse non-2xx responses.
 */
package com.velrato.core.data.datasource.remote.impl

import app.api.BinanceTokenApi
import com.velrato.core_network.data.body.BinanceTokenRefreshRequest
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.responses.UpdateBinanceTokenResponse
import com.velrato.core_network.domain.toApiError
import com.google.gson.Gson
import app.dto.BinanceSessionDto
import app.dto.toBinanceSessionDto
import java.io.IOException
import java.util.concurrent.CancellationException

class AuthRefreshRemoteDataSourceImpl(
    private val authRefreshApi: BinanceTokenApi,
    private val gson: Gson,
) {

    suspend fun refreshBinance(jwt: String): ApiResult<BinanceSessionDto> {
        val result: ApiResult<UpdateBinanceTokenResponse> = try {
            val response = authRefreshApi.refreshBinanceToken(BinanceTokenRefreshRequest(jwt))
            if (response.isSuccessful) {
                val body = response.body()
                val data = body?.data
                if (data != null) {
                    ApiResult.Success(data)
                } else {
                    // A 2xx reply lacking data is still an error, keeping the status code and
                    // preferring the server's message.
                    ApiResult.ApiError(response.code(), body?.message ?: "Empty response body")
                }
            } else {
                // Non-2xx responses are parsed into an error result
                response.toApiError(gson)
            }
        } catch (e: CancellationException) {
            // Caught before Exception so coroutine cancellation propagates instead of becoming
            // UnknownError.
            throw e
        } catch (e: IOException) {
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }

        return when (result) {
            is ApiResult.Success -> {
                val session = result.data.binanceSession
                val dto = session?.toBinanceSessionDto()
                if (dto != null) {
                    ApiResult.Success(dto)
                } else {
                    // A missing session, or one toBinanceSessionDto returns null for, becomes an
                    // error.
                    ApiResult.UnknownError(IllegalStateException("incomplete binance session"))
                }
            }
            is ApiResult.ApiError -> result
            is ApiResult.NetworkError -> result
            is ApiResult.UnknownError -> result
        }
    }
}
