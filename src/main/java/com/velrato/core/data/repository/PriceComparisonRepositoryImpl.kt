/*
 * Builds a price comparison catalog for a device from two remote calls. Offers are loaded first,
 * and companies are requested only when the offer list is non-empty. Each ApiResult case is
 * translated into a Result2.
 */
package com.velrato.core.data.repository

import com.velrato.core_network.data.entity.ApiResult
import app.dto.PriceComparisonDto
import app.model3.PriceComparisonCatalogEntry
import app.model3.Result2
import app.data.remote.AuthSource
import app.repository2.ItemRemover

internal class PriceComparisonRepositoryImpl(
    private val remote: AuthSource,
) : ItemRemover {

    override suspend fun load(deviceId: String): Result2<PriceComparisonCatalogEntry?> {
        return when (val loginResult = remote.loadOffers(deviceId)) {
            is ApiResult.ApiError -> {
                // For the offers call, a 404 means there is no catalog, so it succeeds with null.
                // Any other API error keeps its message.
                if (loginResult.status == 404) Result2.Success(null)
                else Result2.Failure(loginResult.message)
            }
            is ApiResult.NetworkError -> {
                Result2.NetworkFailure
            }
            is ApiResult.UnknownError -> {
                Result2.Failure(null)
            }
            is ApiResult.Success -> {
                val response = loginResult.data
                // An empty offer list returns an empty catalog at once, without requesting
                // companies.
                if (response.isEmpty()) {
                    return Result2.Success(
                        PriceComparisonCatalogEntry(emptyList(), emptyList())
                    )
                }
                val tokenResult = remote.loadCompanies()
                when (tokenResult) {
                    is ApiResult.Success -> {
                        val priceComparisonDto = PriceComparisonDto(
                            companies = tokenResult.data,
                            offers = response
                        )
                        // The id set makes each offer's company check a hash lookup. For example,
                        // with companies 1 and 2 and offers for companies 1 and 3, only the offer
                        // for company 1 remains.
                        val ids = priceComparisonDto.companies.map { it.id }.toHashSet()
                        val companies = priceComparisonDto.companies.map { c ->
                            PriceComparisonCatalogEntry.CompanyEntry(
                                id = c.id,
                                name = c.name
                            )
                        }
                        // Only offers of companies present in the company list are kept
                        val offers = priceComparisonDto.offers
                            .filter { it.companyId in ids }
                            .map { o ->
                                PriceComparisonCatalogEntry.OfferEntry(
                                    companyId = o.companyId,
                                    dataMb = o.dataMb,
                                    durationDays = o.durationDays,
                                    priceCents = o.priceCents
                                )
                            }
                        Result2.Success(
                            PriceComparisonCatalogEntry(companies = companies, offers = offers)
                        )
                    }
                    is ApiResult.NetworkError -> {
                        Result2.NetworkFailure
                    }
                    is ApiResult.ApiError -> {
                        // Unlike the offers call, an API error on the company call drops its
                        // message and status, and a 404 here is also a failure.
                        Result2.Failure(null)
                    }
                    is ApiResult.UnknownError -> {
                        Result2.Failure(null)
                    }
                }
            }
        }
    }
}
