/*
 * Loads price-comparison offers and companies from the API and returns them as ApiResult values,
 * throwing only on cancellation. Both methods classify the HTTP call the same way: success with
 * data, API error, network error or unknown error. Offers with bad fields are dropped one at a
 * time, but a single bad company fails the whole company list. Error results pass through
 * unchanged.
 */
package com.velrato.core.data.datasource.remote.impl

import app.data.remote.AuthSource
import app.dto.PriceComparisonDto
import app.network.api.ApiService
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.domain.toApiError
import com.google.gson.Gson
import java.io.IOException
import java.math.RoundingMode
import java.util.concurrent.CancellationException

class PriceComparisonRemoteDataSourceImpl(
    private val esimApiService: ApiService,
    private val gson: Gson,
) : AuthSource {

    /**
     * A Success holds only offers that pass every check below, so callers can rely on a non-blank
     * company and on positive data, duration and cents.
     */
    override suspend fun loadOffers(query: String): ApiResult<List<PriceComparisonDto.OfferDto>> {
        val result = try {
            val response = esimApiService.getPriceComparisonOffers(query)
            when {
                response.isSuccessful -> {
                    val data = response.body()?.data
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
            throw e
        } catch (e: IOException) {
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }

        // A null offers list fails the whole call with UnknownError through the elvis return. Null
        // entries and invalid offers are only removed, so a list left empty after filtering is
        // still a Success.
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.data.offers
                    ?.filterNotNull()
                    ?.mapNotNull { offer ->
                        val company = offer.company?.takeIf { it.isNotBlank() }
                        // A blank company, a missing or non-positive duration, or a non-positive
                        // price drops the offer before any conversion.
                        val duration = offer.durationDays?.takeIf { it > 0 }
                        val price = offer.price?.takeIf { it.signum() > 0 }
                        if (company == null || duration == null || price == null) return@mapNotNull null
                        // Data moves three decimal places, so 1.5 GB becomes 1500 MB. For 1.2345
                        // (1234.5 has a fraction), or for a value beyond Int range, intValueExact
                        // throws. That ArithmeticException skips only this offer.
                        try {
                            // Data volume in MB, price in cents
                            val dataMb = offer.dataGb
                                ?.movePointRight(3)
                                ?.intValueExact()
                                ?.takeIf { it > 0 }
                            // For example, 4.995 becomes 499.5 and then 500 cents with HALF_UP
                            // rounding, while 0.004 rounds to 0 cents.
                            val priceCents = price
                                .movePointRight(2)
                                .setScale(0, RoundingMode.HALF_UP)
                                .longValueExact()

                            // This drops offers with missing or zero data and prices that round to
                            // zero cents.
                            if (dataMb == null || priceCents <= 0L) return@mapNotNull null
                            PriceComparisonDto.OfferDto(
                                company,
                                dataMb,
                                duration,
                                priceCents,
                            )
                        } catch (e: ArithmeticException) {
                            null
                        }
                    } ?: return ApiResult.UnknownError(
                    IllegalArgumentException("Missing comparison offers"),
                ),
            )

            is ApiResult.ApiError -> result
            is ApiResult.NetworkError -> result
            is ApiResult.UnknownError -> result
        }
    }

    override suspend fun loadCompanies(): ApiResult<List<PriceComparisonDto.CompanyDto>> {
        val result = try {
            val response = esimApiService.getPriceComparisonCompanies()
            when {
                response.isSuccessful -> {
                    val data = response.body()?.data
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
            throw e
        } catch (e: IOException) {
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }

        // Null entries are skipped. The first company with a missing or blank id or name aborts
        // the whole result with UnknownError, through a non-local return from the map lambda.
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(
                result.data.filterNotNull().map { company ->
                    PriceComparisonDto.CompanyDto(
                        company.id?.takeIf { it.isNotBlank() }
                            ?: return ApiResult.UnknownError(
                                IllegalArgumentException("Invalid comparison company"),
                            ),
                        company.name?.takeIf { it.isNotBlank() }
                            ?: return ApiResult.UnknownError(
                                IllegalArgumentException("Invalid comparison company"),
                            ),
                    )
                },
            )

            is ApiResult.ApiError -> result
            is ApiResult.NetworkError -> result
            is ApiResult.UnknownError -> result
        }
    }
}
