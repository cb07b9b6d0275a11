package com.velrato.core.data.datasource.remote.impl

import app.data.remote.ProfileRemoteSource
import app.dto.BundleCountryDto
import app.dto.BundleDto
import app.dto.BundleGlobalDto
import app.dto.BundleRegion
import app.dto.ComparisonDto
import app.dto.CountryBundlesDto
import app.dto.CrossSellRecommendationDto
import app.dto.DiscountedBundleDto
import app.dto.ReferenceDto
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
 * This class maps API responses into DTOs. Only getBundlesForTopUpProfileId wraps its failures in
 * ApiResult.
 */
internal class BundlesRemoteDataSourceImpl(
    private val esimApiService: ApiService,
    private val gson: Gson
) : ProfileRemoteSource {

    /**
     * Unlike the top-up call, these loaders throw a plain Exception when data is null instead of
     * returning an ApiResult.
     */
    override suspend fun loadCountries(): List<BundleCountryDto> {
        val response = esimApiService.getCountries().data
            ?: throw Exception("Countries data is null")
        return response.countries.map {
            BundleCountryDto(
                id = it.id,
                country = it.country,
                isoName2 = it.isoName2
            )
        }
    }

    override suspend fun loadGlobalBundles(): List<BundleGlobalDto> {
        val response = esimApiService.getBundlesGlobal().data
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
                coverage = it.coverage.map { it.toCoverageDto() },
                countriesCount = it.countriesCount,
                currency = it.currency,
                minDataVolume = it.minDataVolume,
                maxDataVolume = it.maxDataVolume,
                minDuration = it.minDuration,
                maxDuration = it.maxDuration
            )
        }
    }

    override suspend fun getDiscountBundle(code: String): DiscountedBundleDto {
        val response = esimApiService.getDiscountBundle(code).data
        val discountBundle = response?.discountBundle ?: throw Exception("Discount data is null")
        // Only a worldwide value of 1 counts as true. A missing image becomes an empty string, and
        // discounted bundles are never marked as top-ups.
        return DiscountedBundleDto(
            bundle = BundleDto(
                providerType = discountBundle.providerType,
                typeHack = discountBundle.paymentCode,
                groupId = discountBundle.groupId,
                name = discountBundle.name,
                isoName2 = discountBundle.isoName2,
                worldwide = discountBundle.worldwide == 1,
                price = discountBundle.price,
                dataAmount = discountBundle.dataAmount,
                duration = discountBundle.duration,
                regionId = discountBundle.regionId,
                image = discountBundle.image ?: "",
                coverage = discountBundle.countries.map { it.toCoverageDto() },
                currency = discountBundle.currency,
                discountPrice = null,
                isTopUp = false,
                isDiscounted = true,
                unlimitedPlan = null
            ),
            balance = discountBundle.balance,
            balanceCurrency = discountBundle.balanceCurrency
        )
    }

    /**
     * A failed call comes back as an ApiResult instead of throwing. Only a Success is then
     * converted to bundle DTOs, and every other result passes through unchanged.
     */
    override suspend fun getBundlesForTopUpProfileId(profileId: Int): ApiResult<*> {
        return try {
            val response = esimApiService.getTopUpBundles(profileId)
            if (response.a.q) {
                (response.b)?.data?.let { ApiResult.Success(it) }
                    ?: ApiResult.ApiError(response.a.d, response.b?.message ?: "Empty response body")
            }
            else response.toApiError(gson)
        } catch(e: CancellationException) {
            // This is caught before Exception so that coroutine cancellation keeps propagating and
            // is never reported as UnknownError.
            throw e // must propagate
        } catch (e: IOException) {
            // This must stay ahead of the Exception catch, or network failures would be reported
            // as UnknownError.
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }.let { result ->
            if (result is ApiResult.Success<*>) {
                // This cast runs outside the try, so a Success holding any other type throws
                // ClassCastException to the caller.
                val res = result.data as TopUpBundlesResponse
                ApiResult.Success(res.bundles.toBundleDtos())
            } else {
                result
            }
        }
    }

    override suspend fun getBundlesForRegion(regionId: Int): List<BundleDto> {
        val response = esimApiService.getRegionBundles(regionId).data
            ?: throw Exception("Md by region data is null")
        return response.region.bundles.toBundleDtos()
    }

    override suspend fun loadRegions(): List<BundleRegion> {
        val response = esimApiService.getRegions().data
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
        val response = esimApiService.getBundlesForCountry(countryId).data
            ?: throw Exception("Md by country data is null")
        val country = response.country
        val bundles = country.bundles.toBundleDtos()
        // unlimitedDs takes the first bundle with a non-null unlimitedPlan. crossSell takes the
        // first recommendation that passes toCrossSell, and a null list is treated as empty.
        return CountryBundlesDto(
            bundles = bundles,
            regionId = country.regionId,
            unlimitedDs = bundles.firstNotNullOfOrNull { it.unlimitedPlan },
            crossSell = country.recommendations.orEmpty().firstNotNullOfOrNull { it.toCrossSell() }
        )
    }

    // Returns null when a required field is missing, blank or not positive.
    private fun CrossSellRecommendationResponse.toCrossSell(): CrossSellRecommendationDto? {
        // The first failed check rejects the whole recommendation, so the caller falls through to
        // the next one in the list.
        val crossSell = item ?: return null
        val id = crossSell.id ?: return null
        val name = crossSell.name?.takeIf { it.isNotBlank() } ?: return null
        // Worldwide recommendations are always dropped, even when their type is global.
        if (crossSell.worldwide == true) return null
        val packageType = when (crossSell.type) {
            "global" -> CrossSellPackageTypeEntry.Global
            "regional" -> CrossSellPackageTypeEntry.Regional
            else -> return null
        }
        val currency = crossSell.currency?.takeIf { it.isNotBlank() } ?: return null
        val countriesCount = crossSell.countriesCount?.takeIf { it > 0 } ?: return null
        val entry = entryBundle ?: return null
        val gig = entry.dataAmount?.takeIf { it > 0 } ?: return null
        val period = entry.duration?.takeIf { it > 0 } ?: return null
        // Price is checked only for null, while data amount and duration must be above zero.
        val amount = entry.price ?: return null

        return CrossSellRecommendationDto(
            id = id,
            name = name,
            packageType = packageType,
            countriesCount = countriesCount,
            currency = currency,
            cheaperThanCountry = badges.orEmpty().contains("cheaper_than_country"),
            gig = gig,
            period = period,
            price = amount,
            reference = reference?.let { referenceResponse ->
                val referenceGig = referenceResponse.dataAmount?.takeIf { it > 0 } ?: return@let null
                // If either reference field is missing or not positive, only the reference becomes
                // null and the recommendation is kept.
                val referencePeriod = referenceResponse.duration?.takeIf { it > 0 } ?: return@let null
                ReferenceDto(
                    gig = referenceGig,
                    period = referencePeriod
                )
            },
            comparisons = comparisons.orEmpty().mapNotNull { it.toComparison() }
        )
    }

    /**
     * An unknown comparison label or any null field drops just this comparison, and mapNotNull
     * skips it.
     */
    private fun CrossSellRecommendationResponse.ComparisonResponse.toComparison(): ComparisonDto? {
        val entry = when (comparison) {
            "more" -> CrossSellComparisonEntry.More
            "cheaper" -> CrossSellComparisonEntry.Cheaper
            "same" -> CrossSellComparisonEntry.Same
            else -> return null
        }
        val gig = dataAmount ?: return null
        val period = duration ?: return null
        val amount = price ?: return null
        val diff = difference ?: return null
        return ComparisonDto(
            gig = gig,
            period = period,
            price = amount,
            difference = diff,
            entry = entry
        )
    }
}
