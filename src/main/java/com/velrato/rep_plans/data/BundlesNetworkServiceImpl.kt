/*
 * Converts a network bundle into the domain EsimBundle (toEsimBundle, copying most fields unchanged).
 * Loads eSIM plan catalogue data (regions, countries, global bundles, bundles per region, country
 * or top-up profile, and one discount bundle) from EsimApiService and maps the JSON objects into
 * domain models. Most loaders unwrap the response's data field and throw a plain Exception when it
 * is null, so callers must catch failures themselves. Top-up loading instead returns an ApiResult,
 * sorting outcomes into success, HTTP error, I/O error and any other exception, and uses Gson only
 * to parse error bodies. Region, country and top-up responses hold bundles as maps of lists, and all
 * three share one helper that keeps the bundles of every list.
 */
package com.velrato.rep_plans.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.entity.ErrorResponse
import com.velrato.core_network.data.entity.ResponseV5
import com.velrato.core_network.data.responses.BundleJson
import com.velrato.core_network.data.responses.TopUpBundlesJson
import com.velrato.rep_plans.domain.BundleCountry
import com.velrato.rep_plans.domain.BundleGlobal
import com.velrato.rep_plans.domain.BundleRegion
import com.velrato.rep_plans.domain.BundlesNetworkService
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_plans.domain.toBundleCountryShort
import com.google.gson.Gson
import retrofit2.Response

import java.io.IOException
import java.util.concurrent.CancellationException

internal fun BundleJson.toEsimBundle(): EsimBundle = EsimBundle(
    providerType = providerType,
    paymentCode = paymentCode,
    groupId = groupId,
    name = name,
    isoName2 = isoName2,
    isWorldwide = worldwide == 1,
    price = price,
    dataAmount = dataAmount,
    duration = duration,
    regionId = regionId,
    image = image ?: "",
    countries = ArrayList(countries.map { it.toBundleCountryShort() }),
    currency = currency,
    extraCountryCode = extraCountryCode
)

class BundlesNetworkServiceImpl(
    private val esimApi: EsimApiService,
    private val gson: Gson
) : BundlesNetworkService {

    override suspend fun loadRegions(): List<BundleRegion> {
        // A null data field becomes a generic Exception; exceptions thrown by the API call itself
        // propagate unchanged.
        val regions = esimApi.getRegions().data?.regions
            ?: throw Exception("Regions data is null") // handle null data
        // Maps one region to one domain object, renaming countriesCount to countryCount; an empty
        // list yields an empty list.
        return regions.map {
            BundleRegion(
                id           = it.id,
                name         = it.name,
                code         = it.code,
                worldwide    = it.worldwide,
                minPrice     = it.minPrice,
                countriesCount = it.countriesCount
            )
        }
    }

    override suspend fun getBundlesForRegion(regionId: Int): List<EsimBundle>{
        val mdoByRegion = esimApi.getRegionBundles(regionId).data
            ?: throw Exception("Md by region data is null")
        // Only the bundle map's values are kept, in the map's iteration order; the keys are
        // discarded.
        return toBundleList(mdoByRegion.region.bundles)
    }

    override suspend fun getBundlesForCountry(countryIso: String): List<EsimBundle>{
        val mdoByCountry = esimApi
            .getBundlesForCountry(countryIso).data
            ?: throw Exception("Md by country data is null")
        // Same path as the region lookup: null data throws, otherwise the country's bundle map
        // goes through toBundleList.
        return toBundleList(mdoByCountry.country.bundles)
    }

    override suspend fun getBundlesForTopUpProfileId(profileId: Int): ApiResult<List<EsimBundle>> {
        // The whole call sits inside try, so I/O and other exceptions become ApiResult values
        // instead of being thrown to the caller.
        val result: ApiResult<TopUpBundlesJson> = try {
            val response: Response<ResponseV5<TopUpBundlesJson>> = esimApi.getTopUpBundles(profileId)

            if (response.isSuccessful) {
                // Success: HTTP status code is 2xx
                val body = response.body()
                val data = body?.data

                // A 2xx reply with either a null body or null data ends as ApiError carrying the
                // 2xx status code.
                if (data != null) {
                    ApiResult.Success(data)
                } else {
                    // API returned 2xx but with a null body or null data.
                    // Treat it as a specific type of error.
                    val errorMessage = body?.message ?: "Empty response body"
                    ApiResult.ApiError(status = response.code(), message = errorMessage)
                }
            } else {
                // API Error: HTTP status code is not 2xx (e.g., 401, 404, 422 validation error, 500).
                val errorBody = try {
                    // If there is no error body, raw is null and Gson returns null for it, so
                    // errorBody is null without reaching the catch.
                    val raw = response.errorBody()?.string()
                    gson.fromJson(raw, ErrorResponse::class.java)
                } catch (e: Exception) {
                    // Failed to parse the error body from the server
                    null
                }

                // Prefers the server's parsed message and falls back to the HTTP status message,
                // for example when the body was not valid JSON.
                val errorMessage = errorBody?.message ?: response.message()
                ApiResult.ApiError(status = response.code(), message = errorMessage, errorBody = errorBody)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            // Network Error: Handles issues like no internet connection, DNS failures, etc.
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            // Catch-all for any other unexpected errors (e.g., serialization problems).
            ApiResult.UnknownError(e)
        }

        // Only a successful result is mapped; errors are passed through unchanged.
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(toBundleList(result.data.bundles))
            is ApiResult.ApiError -> result
            is ApiResult.NetworkError -> result
            is ApiResult.UnknownError -> result
        }
    }

    // --- Helper function ---
    private companion object {
        /**
         * The key type is left open because only values are read; each BundleJson of each list
         * is converted with toEsimBundle.
         */
        fun toBundleList(bundlesMap: Map<*, List<BundleJson>>): List<EsimBundle> =
            bundlesMap.values.flatten().map { it.toEsimBundle() }
    }

    override suspend fun loadCountries(): List<BundleCountry> {
        val response = esimApi.getCountries()
        // Null data throws; each country keeps its id, name and two-letter ISO code.
        val countries = response.data?.countries
            ?: throw Exception("Countries data is null")
        return countries.map { country ->
            BundleCountry(
                id = country.id,
                name = country.country,
                code = country.isoName2,
            )
        }
    }

    override suspend fun loadGlobalBundles(): List<BundleGlobal> {
        val response = esimApi.getBundlesGlobal()
        // A null globals list throws here, whatever the actual cause of the missing data.
        val globals = response.data?.globals
            ?: throw Exception("javaClass parse error")
        // Several fields are renamed on the way (specialOffer to special, minDataVolume to
        // minVolume, maxDataVolume to maxVolume), and coverage entries are reduced to short
        // country objects.
        return globals.map { g ->
            BundleGlobal(
                id             = g.id,
                name           = g.name,
                code           = g.code,
                worldwide      = g.worldwide,
                featured       = g.featured,
                type           = g.type,
                specialOffer   = g.specialOffer,
                minPrice       = g.minPrice,
                minPricePerDay = g.minPricePerDay,
                coverage       = g.coverage.map { it.toBundleCountryShort() },
                countriesCount = g.countriesCount,
                minSize        = g.minDataVolume,
                maxSize        = g.maxDataVolume,
                minDuration    = g.minDuration,
                maxDuration    = g.maxDuration,
                currency       = g.currency,
            )
        }
    }

    /**
     * Returns the bundle paired with the discount balance and its currency, both read from the
     * same response object.
     */
    override suspend fun getDiscountBundle(id: String): Pair<EsimBundle, BundlesNetworkService.BundleDiscount> {
        val response =  esimApi.getDiscountBundle(id)
        val bundle = response.data?.discountBundle
            ?: throw Exception("Discount data is null")
        // worldwide arrives as a number: only 1 maps to true, so 0 or 2 both give false; a null
        // image becomes an empty string.
        return EsimBundle(
            providerType = bundle.providerType,
            paymentCode = bundle.paymentCode,
            groupId = bundle.groupId,
            name = bundle.name,
            isoName2 = bundle.isoName2,
            isWorldwide = bundle.worldwide == 1,
            price = bundle.price,
            dataAmount = bundle.dataAmount,
            duration = bundle.duration,
            regionId = bundle.regionId,
            image = bundle.image ?: "",
            countries = ArrayList(bundle.countries.map {
                it.toBundleCountryShort()
            }),
            currency = bundle.currency,
            extraCountryCode = null,
        ) to BundlesNetworkService.BundleDiscount(
            bundle.balance,
            bundle.balanceCurrency
        )
    }
}
