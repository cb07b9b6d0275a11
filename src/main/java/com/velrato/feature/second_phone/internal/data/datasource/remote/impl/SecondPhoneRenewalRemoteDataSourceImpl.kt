/*
 * Fetches renewal options for a second phone number and submits renewals through ApiService,
 * returning ApiResult values. Both operations go through safeRenewalCall, which unwraps the
 * ResponseV5 envelope and classifies failures. Each operation then converts the successful payload
 * into a DTO. That conversion runs in its own try because it happens after safeRenewalCall has
 * returned.
 */
package com.velrato.feature.second_phone.internal.data.datasource.remote.impl

import app.data.api.CallApi
import app.model.RenewalOptionsDto
import app.model.RenewalResultDto
import app.model.toRenewalOptionsDto
import app.model.toRenewalResultDto
import app.network.api.ApiService
import com.velrato.core_network.data.body.RenewalRequest
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.entity.ResponseV5
import com.velrato.core_network.data.responses.RenewalOptionsResponse
import com.velrato.core_network.data.responses.RenewalResponse
import com.velrato.core_network.domain.toApiError
import com.google.gson.Gson
import http.HttpResponse
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Second-phone implementation of [CallApi].
 */
internal class SecondPhoneRenewalRemoteDataSourceImpl(
    private val esimApiService: ApiService,
    private val gson: Gson,
) : CallApi {

    /**
     * Follows the same rules as the purchase helper: null data on a 2xx becomes ApiError,
     * IOException becomes NetworkError, other exceptions become UnknownError, and cancellation is
     * rethrown.
     */
    private suspend inline fun <reified T : Any> safeRenewalCall(
        crossinline call: suspend () -> HttpResponse,
    ): ApiResult<T> = try {
        val response = call()
        if (response.status.isSuccess) {
            @Suppress("UNCHECKED_CAST")
            val body = (response.body as ResponseV5<T>?)
            val data = body?.data
            if (data != null) ApiResult.Success(data)
            else ApiResult.ApiError(
                status    = response.status.value,
                message   = body?.message ?: "Empty response body",
            )
        } else {
            response.toApiError(gson)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: IOException) {
        ApiResult.NetworkError(e)
    } catch (e: Exception) {
        ApiResult.UnknownError(e)
    }

    /**
     * Loads renewal options for packId, and promo may be null. If toRenewalOptionsDto throws, the
     * error is returned as UnknownError rather than escaping.
     */
    override suspend fun fetchCallRecord(
        packId: Int,
        promo: String?,
    ): ApiResult<RenewalOptionsDto> =
        when (val result = safeRenewalCall<RenewalOptionsResponse> {
            esimApiService.getSecondPhoneRenewalOptions(packId, promo)
        }) {
            is ApiResult.Success -> try {
                ApiResult.Success(result.data.toRenewalOptionsDto())
            } catch (e: CancellationException) {
                // Rethrown here as well, so the mapping catch below does not absorb coroutine
                // cancellation.
                throw e
            } catch (e: Exception) {
                ApiResult.UnknownError(e)
            }
            is ApiResult.ApiError -> result
            is ApiResult.NetworkError -> result
            is ApiResult.UnknownError -> result
        }

    /**
     * Maps the parameters onto RenewalRequest fields under different names: categories is sent as
     * months, currency as currencyCode and offerIds as paymentMethod.
     */
    override suspend fun reportCallQuality(
        packId: Int,
        categories: Int,
        promo: String?,
        price: Double,
        currency: String,
        offerIds: String,
    ): ApiResult<RenewalResultDto> =
        when (val result = safeRenewalCall<RenewalResponse> {
            // packId goes in the call itself and the rest of the renewal data goes in the body.
            esimApiService.renewSecondPhoneNumber(
                packId,
                RenewalRequest(
                    months       = categories,
                    promo        = promo,
                    price        = price,
                    currencyCode = currency,
                    paymentMethod = offerIds,
                ),
            )
        }) {
            is ApiResult.Success -> try {
                // A failure in toRenewalResultDto is returned as UnknownError; cancellation is
                // rethrown just below.
                ApiResult.Success(result.data.toRenewalResultDto())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResult.UnknownError(e)
            }
            is ApiResult.ApiError -> result
            is ApiResult.NetworkError -> result
            is ApiResult.UnknownError -> result
        }
}
