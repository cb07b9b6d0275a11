/*
 * Fetches the countries offered for one platform from the remote API and turns them into
 * SecondPhoneCountryDto values in two stages. First the call is folded into an ApiResult: a
 * successful response with data becomes Success, a successful response without data or an
 * unsuccessful one becomes ApiError, an IOException becomes NetworkError and any other exception
 * UnknownError, while cancellation passes through. Then the result is unwrapped: Success is mapped
 * to DTOs and each other case is thrown, so callers get either a list or an exception.
 */
package com.velrato.feature.second_phone.internal.data.datasource.remote.impl

import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.entity.ServerException
import com.velrato.core_network.data.responses.NorteRelResponse
import com.velrato.core_network.domain.toApiError
import com.google.gson.Gson
import app.data.api.SubmitApi
import app.model3.PlatformEntry
import app.model.SecondPhoneCountryDto
import app.model.SubscriptionOptionDto
import app.network.api.ApiService
import java.io.IOException
import java.util.concurrent.CancellationException

internal class PlatformCountriesRemoteDataSourceImpl(
    private val esimApiService: ApiService,
    private val gson: Gson
) : SubmitApi {

    override suspend fun fetchCountriesForPlatform(platform: PlatformEntry): List<SecondPhoneCountryDto> {
        val result: ApiResult<NorteRelResponse> = try {
            val response = esimApiService.getNorteRelForPlatform(platform.code, true)
            if (response.isSuccessful) {
                val body = response.body()
                val data = body?.data
                if (data != null) {
                    ApiResult.Success(data)
                } else {
                    // A 2xx response whose body or data is null still counts as a failure,
                    // reported with the HTTP code and the body's message when there is one.
                    ApiResult.ApiError(response.code(), body?.message ?: "Empty response body")
                }
            } else {
                response.toApiError(gson)
            }
        } catch (e: CancellationException) {
            // Caught before the generic Exception branch so that coroutine cancellation is
            // rethrown rather than wrapped as UnknownError.
            throw e
        } catch (e: IOException) {
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }

        return when (result) {
            is ApiResult.Success -> {
                val response = result.data
                // An empty countries list yields an empty result, and every country gets the
                // single response-level impressionId.
                response.countries.map { country ->
                    SecondPhoneCountryDto(
                        countryName = country.country,
                        countryCode = country.code,
                        prefix = country.prefix,
                        capabilities = country.capabilities,
                        isKycRequired = country.isKycRequired,
                        isPopular = country.isPopular,
                        fromPrice = country.fromPrice,
                        fromCoinsPrice = country.fromCoinsPrice,
                        subscriptionOption = country.subscriptionOption?.let {
                            // Stays null when the country has no subscription option.
                            SubscriptionOptionDto(
                                showSubscriptionInsteadOfOneTime = it.showSubscriptionInsteadOfOneTime,
                                storeProductId = it.storeProductId,
                                coinsGrant = it.coinsGrant
                            )
                        },
                        impressionId = response.impressionId
                    )
                }
            }
            is ApiResult.ApiError -> {
                // With no message, the status goes into the text, so status 500 gives "Unknown
                // server error: 500".
                val serverMsg = result.message ?: "Unknown server error: ${result.status}"
                throw ServerException(serverMsg, result.status)
            }
            is ApiResult.NetworkError -> throw result.exception
            is ApiResult.UnknownError -> throw result.exception
        }
    }
}
