/*
 * Fetches the country list for second phones from the API and maps it to SecondPhoneCountryDto
 * items. Every outcome of the call is first folded into an ApiResult. A success then becomes the
 * mapped list, and every failure is thrown as an exception. Callers therefore get either a list or
 * an exception, and coroutine cancellation passes through unchanged.
 */
package com.velrato.core.data.datasource.remote.impl

import app.data.remote.HistorySource
import app.dto.SecondPhoneCountryDto
import app.network.api.ApiService
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.entity.ServerException
import com.velrato.core_network.domain.toApiError
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.CancellationException

class PhoneCountriesRemoteDataSourceImpl(
    private val esimApiService: ApiService,
    private val gson: Gson,
) : HistorySource {
    override suspend fun getPhoneCountries(): List<SecondPhoneCountryDto> {
        val result = try {
            val response = esimApiService.getNorteRel()
            when {
                response.isSuccessful -> {
                    val data = response.body()?.data

                    // A successful HTTP status with no data still counts as an API error. It
                    // carries the HTTP code and the body message, or a fallback text when there is
                    // no message.
                    if (data != null) {
                        ApiResult.Success(data)
                    } else {
                        ApiResult.ApiError(
                            status = response.code(),
                            message = response.body()?.message ?: "Empty response body",
                        )
                    }
                }

                else -> response.toApiError(gson)
            }
        } catch (e: CancellationException) {
            // Rethrown before the broader catches so that cancellation is never turned into an
            // error result.
            throw e
        } catch (e: IOException) {
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }

        // An ApiError becomes a ServerException carrying its status, using a generic message when
        // none was given. Network and unknown errors rethrow the exception caught above.
        return when (result) {
            is ApiResult.Success -> {
                // The numeric prefix becomes a string, missing capabilities become an empty list,
                // and a missing subscription option stays null.
                result.data.countries.map { country ->
                    SecondPhoneCountryDto(
                        country.code,
                        country.prefix.toString(),
                        country.country,
                        country.capabilities ?: emptyList(),
                        country.isPopular,
                        country.isKycRequired,
                        country.fromPrice,
                        country.fromCoinsPrice,
                        country.subscriptionOption?.let {
                            // A null store product id becomes an empty string.
                            SecondPhoneCountryDto.SubscriptionOptionDto(
                                it.showSubscriptionInsteadOfOneTime,
                                it.storeProductId.orEmpty(),
                                it.coinsGrant,
                            )
                        },
                    )
                }
            }

            is ApiResult.ApiError -> throw ServerException(
                result.message ?: "Unknown server error: ${result.status}",
                result.status,
            )

            is ApiResult.NetworkError -> throw result.exception
            is ApiResult.UnknownError -> throw result.exception
        }
    }
}
