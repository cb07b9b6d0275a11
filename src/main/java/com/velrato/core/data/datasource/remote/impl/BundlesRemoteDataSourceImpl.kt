/*
 * Fetches country, region, global, discount and top-up bundle data through ApiService and maps
 * each payload into the DTOs that ProfileRemoteSource exposes. Most loaders read the nullable data
 * of a reply and throw a plain Exception when the reply or its data is null, so the caller
 * receives the failure. Top-up loading instead turns every outcome into an ApiResult, using Gson
 * only to build an error from an unsuccessful reply. Country loading also derives an unlimited
 * plan and one cross-sell offer, where toCrossSell and toComparison drop incomplete entries by
 * returning null instead of failing.
 */
package com.velrato.core.data.datasource.remote.impl

import app.data.remote.ProfileRemoteSource
import app.dto.BundleCountryDto
import app.dto.BundleDto
import app.dto.BundleGlobalDto
import app.dto.BundleRegion
import app.dto.CrossSellRecommendationDto.ComparisonDto
import app.dto.CountryBundlesDto
import app.dto.CrossSellRecommendationDto
import app.dto.DiscountedBundleDto
import app.dto.CrossSellRecommendationDto.ReferenceDto
import app.dto.toBundleDtos
import app.dto.toCoverageDto
import app.network.api.ApiService
import com.velrato.core.domain.entry.CrossSellComparisonEntry
import com.velrato.core.domain.entry.CrossSellPackageTypeEntry
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.responses.CrossSellRecommendationResponse
import com.velrato.core_network.data.responses.TopUpBundlesResponse
import com.velrato.core_network.domain.toApiError
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Holds no state besides the two injected collaborators, so its methods can be called in any
 * order.
 */
internal class BundlesRemoteDataSourceImpl(
    private val esimApiService: ApiService,
    private val gson: Gson
) : ProfileRemoteSource {

    override suspend fun loadCountries(): List<BundleCountryDto> {
        // A null reply and a reply with null data both raise the same exception, and nothing here
        // catches it.
        val response = esimApiService.getCountries()?.data
            ?: throw Exception("Countries data is null")
        // Only id, the country name and isoName2 are kept, and isoName2 becomes the DTO code.
        return response.countries.map {
            BundleCountryDto(
                id = it.id,
                name = it.country,
                code = it.isoName2
            )
        }
    }

    override suspend fun loadGlobalBundles(): List<BundleGlobalDto> {
        // Follows the same null rule as loadCountries, throwing when either the reply or its data
        // is null.
        val response = esimApiService.getBundlesGlobal()?.data
            ?: throw Exception("javaClass parse error")
        return response.globals.map {
            BundleGlobalDto(
                id = it.id,
                name = it.name,
                code = it.code,
                worldwide = it.worldwide,
                featured = it.featured,
                type = it.type,
                specialOffer = it.specialOffer,
                minPrice = it.minPrice,
                minPricePerDay = it.minPricePerDay,
                coverage = it.coverage.mapTo(ArrayList()) { it.toCoverageDto() },
                countriesCount = it.countriesCount,
                currency = it.currency,
                minSize = it.minDataVolume,
                maxSize = it.maxDataVolume,
                minDuration = it.minDuration,
                maxDuration = it.maxDuration
            )
        }
    }

    override suspend fun getDiscountBundle(code: String): DiscountedBundleDto {
        val response = esimApiService.getDiscountBundle(code)?.data
        // A null reply, null data or null discountBundle all end in the same exception.
        val discountBundle = response?.discountBundle ?: throw Exception("Discount data is null")
        // Only a worldwide value of 1 counts as true. A missing image becomes an empty string.
        return DiscountedBundleDto(
            bundle = BundleDto(
                providerType = discountBundle.providerType,
                paymentCode = discountBundle.paymentCode,
                groupId = discountBundle.groupId,
                name = discountBundle.name,
                isoName2 = discountBundle.isoName2,
                isWorldwide = discountBundle.worldwide == 1,
                price = discountBundle.price,
                dataAmount = discountBundle.dataAmount,
                duration = discountBundle.duration,
                regionId = discountBundle.regionId,
                image = discountBundle.image ?: "",
                countries = discountBundle.countries.mapTo(ArrayList()) { it.toCoverageDto() },
                currency = discountBundle.currency,
                // The discount reply carries none of these: no extra country, a plain renewable-less
                // volume plan.
                extraCountryCode = null,
                isUnlimitedData = false,
                isRenewable = false,
                unlimitedPlan = null
            ),
            balance = discountBundle.balance,
            balanceCurrency = discountBundle.balanceCurrency
        )
    }

    /**
     * Reports HTTP, IO and unexpected failures as ApiResult values instead of throwing, except for
     * cancellation.
     */
    override suspend fun getBundlesForTopUpProfileId(profileId: Int): ApiResult<List<BundleDto>> {
        val result: ApiResult<TopUpBundlesResponse> = try {
            // This throw happens inside the try, so a null reply reaches the generic Exception
            // branch and becomes UnknownError.
            val response = esimApiService.getTopUpBundles(profileId) ?: throw IllegalStateException("No top-up bundles response")
            if (response.isSuccessful) {
                // A successful status with a null body or null data becomes an ApiError with the
                // HTTP code and the body's message, or "Empty response body" when the body has
                // none.
                response.body()?.data?.let { ApiResult.Success(it) }
                    ?: ApiResult.ApiError(response.code(), response.body()?.message ?: "Empty response body")
            }
            else response.toApiError(gson)
        } catch(e: CancellationException) {
            // Coroutine cancellation uses this exception type, and catch clauses are tried in
            // order. If the generic Exception branch came first, it would swallow cancellation.
            throw e // must propagate
        } catch (e: IOException) {
            // IOException has to be matched before Exception, or connection failures would be
            // reported as UnknownError.
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            // Catches anything else, including the IllegalStateException raised for a null reply.
            ApiResult.UnknownError(e)
        }
        // Only a Success is converted (outside the try); every failure passes through unchanged.
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.data.bundles.toBundleDtos())
            is ApiResult.ApiError -> result
            is ApiResult.NetworkError -> result
            is ApiResult.UnknownError -> result
        }
    }

    override suspend fun getBundlesForRegion(regionId: Int): List<BundleDto> {
        val response = esimApiService.getRegionBundles(regionId)?.data
            ?: throw Exception("Md by region data is null")
        // Only the region's bundles are returned, and its other fields are discarded.
        return response.region.bundles.toBundleDtos()
    }

    override suspend fun loadRegions(): List<BundleRegion> {
        val response = esimApiService.getRegions()?.data
            ?: throw Exception("Regions data is null")
        return response.regions.map {
            BundleRegion(
                id = it.id,
                name = it.name,
                code = it.code,
                worldwide = it.worldwide,
                minPrice = it.minPrice,
                countriesCount = it.countriesCount
            )
        }
    }

    override suspend fun getBundlesForCountry(countryId: String): CountryBundlesDto {
        val response = esimApiService.getBundlesForCountry(countryId)?.data
            ?: throw Exception("Md by country data is null")
        val country = response.country
        // Both the returned list and the unlimited lookup use these mapped bundles, so
        // unlimitedPlan is read from the DTO form.
        val bundles = country.bundles.toBundleDtos()
        // unlimited takes the first bundle with a non-null unlimitedPlan. crossSell takes the
        // first recommendation that passes toCrossSell, and a null list is treated as empty.
        return CountryBundlesDto(
            bundles = bundles,
            regionId = country.regionId,
            unlimited = bundles.firstNotNullOfOrNull { it.unlimitedPlan },
            crossSell = country.recommendations.orEmpty().firstNotNullOfOrNull { it.toCrossSell() }
        )
    }

    // Returns null when a required field is missing, blank or not positive.
    private fun CrossSellRecommendationResponse.toCrossSell(): CrossSellRecommendationDto? {
        val crossSell = item ?: return null
        val id = crossSell.id ?: return null
        val name = crossSell.name?.takeIf { it.isNotBlank() } ?: return null
        // Only an explicit true rejects the offer. A null worldwide is accepted.
        if (crossSell.worldwide == true) return null
        // Any type other than "global" or "regional", including null, rejects the offer.
        val packageType = when (crossSell.type) {
            "global" -> CrossSellPackageTypeEntry.Global
            "regional" -> CrossSellPackageTypeEntry.Regional
            else -> return null
        }
        val currency = crossSell.currency?.takeIf { it.isNotBlank() } ?: return null
        // For example, countriesCount 0 rejects the offer, while 3 is kept.
        val countriesCount = crossSell.countriesCount?.takeIf { it > 0 } ?: return null
        val entry = entryBundle ?: return null
        val gig = entry.dataAmount?.takeIf { it > 0 } ?: return null
        val period = entry.duration?.takeIf { it > 0 } ?: return null
        // Price is only checked for null, with no range check, so a zero price is kept.
        val amount = entry.price ?: return null

        // isCheaperThanCountry is true only when badges contains the exact string
        // "cheaper_than_country", and a null badges list gives false.
        return CrossSellRecommendationDto(
            packageId = id,
            packageName = name,
            packageType = packageType,
            countriesCount = countriesCount,
            currency = currency,
            isCheaperThanCountry = badges.orEmpty().contains("cheaper_than_country"),
            entryDataMb = gig,
            entryDurationDays = period,
            entryPrice = amount,
            reference = reference?.let { referenceResponse ->
                val referenceGig = referenceResponse.dataAmount?.takeIf { it > 0 } ?: return@let null
                // A missing or non-positive reference field drops only the reference, and the
                // offer itself is still built. For example, a reference of 5000 MB and 0 days
                // gives a null reference.
                val referencePeriod = referenceResponse.duration?.takeIf { it > 0 } ?: return@let null
                ReferenceDto(
                    dataMb = referenceGig,
                    durationDays = referencePeriod
                )
            },
            comparisons = comparisons.orEmpty().mapNotNullTo(ArrayList()) { it.toComparison() }
        )
    }

    private fun CrossSellRecommendationResponse.ComparisonResponse.toComparison(): ComparisonDto? {
        // Only "more", "cheaper" and "same" are accepted. Any other value, including null, drops
        // this comparison.
        val entry = when (comparison) {
            "more" -> CrossSellComparisonEntry.More
            "cheaper" -> CrossSellComparisonEntry.Cheaper
            "same" -> CrossSellComparisonEntry.Same
            else -> return null
        }
        val gig = dataAmount ?: return null
        val period = duration ?: return null
        val amount = price ?: return null
        // All four numbers must be non-null but have no range check, so a zero or negative
        // difference passes through.
        val diff = difference ?: return null
        return ComparisonDto(
            dataMb = gig,
            durationDays = period,
            price = amount,
            difference = diff,
            result = entry
        )
    }
}
