/*
 * Fetches catalog data (countries, regions, global bundles, discount, region, country and top-up
 * bundles) from a remote profile source and returns it as domain models wrapped in result types.
 * The country, region and global-bundle loads also cache their mapped lists in fields, and the
 * plain getters return those caches, so they stay empty until the matching load succeeds. Most
 * calls catch exceptions, log them and turn them into failure results, but let coroutine
 * cancellation propagate. Bundle entry lists are cached only through setItems. No synchronization
 * guards the mutable fields.
 */
package com.velrato.core.data.repository

import com.velrato.core_network.data.entity.ApiErrorCode
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.mapThrowableToResult
import app.repository2.CatalogRepository
import app.dto.toBundle
import app.dto.toBundleGlobal
import app.dto.toDomain
import app.dto.PlanMapper
import java.util.concurrent.CancellationException
import logging.Logger
import app.model3.BundleCountry
import app.model3.BundleGlobal
import app.model3.BundleRegion
import app.model3.CountryBundles
import app.model3.DiscountedBundle
import app.model3.EsimBundleEntry
import app.model3.OfferResult
import app.model3.Result2 as OperationResult
import app.data.remote.ProfileRemoteSource

class BundlesRepositoryImpl(private val bundlesRemoteDataSource: ProfileRemoteSource) : CatalogRepository {

    /**
     * Each of these caches is replaced only after a successful load, so a failed call keeps the
     * previous contents.
     */
    private var countries: List<BundleCountry> = emptyList()
    private var regions: List<BundleRegion> = emptyList()
    private var globalBundles: List<BundleGlobal> = emptyList()
    private var bundles: List<EsimBundleEntry> = emptyList()
    /**
     * Keeps keys in first-insertion order, and getItemMap hands out this same mutable instance, so
     * callers see and can change every later update.
     */
    private val bundlesByKey = LinkedHashMap<Int, List<EsimBundleEntry>>()

    override suspend fun loadCountries(): OperationResult<List<BundleCountry>> {
        return try {
            val response = bundlesRemoteDataSource.loadCountries()
                .map { BundleCountry(it.id, it.name, it.code) }
                .also { countries = it }
            OperationResult.Success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.d(e)
            OperationResult.mapThrowableToResult(e)
        }
    }

    override suspend fun loadGlobalBundles(): OperationResult<List<BundleGlobal>> {
        return try {
            val response =
                bundlesRemoteDataSource.loadGlobalBundles().map { it.toBundleGlobal() }.also { globalBundles = it }
            OperationResult.Success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.d(e)
            OperationResult.mapThrowableToResult(e)
        }
    }

    /**
     * The discount result is returned directly and never cached.
     */
    override suspend fun getDiscountBundle(code: String): OperationResult<DiscountedBundle> {
        return try {
            val response = bundlesRemoteDataSource.getDiscountBundle(code).toDomain()
            OperationResult.Success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.d(e)
            OperationResult.mapThrowableToResult(e)
        }
    }

    override suspend fun getBundlesForTopUpProfileId(id: Int): OfferResult {
        // Maps each ApiResult case to an OfferResult instead of catching exceptions, so a failure
        // reaches the caller as a distinct result type.
        return when (val result = bundlesRemoteDataSource.getBundlesForTopUpProfileId(id)) {
            is ApiResult.Success -> OfferResult.ResultSuccess(ArrayList(result.data.map { it.toBundle() }))

            is ApiResult.ApiError -> {
                // A missing error body passes a null code to fromCode, and only the
                // offer-not-available code gets its own result type.
                if (ApiErrorCode.fromCode(result.errorBody?.code) == ApiErrorCode.OfferNotAvailableOnTheSim) {
                    // Falls back to a fixed message when the API gives none.
                    OfferResult.OfferNotAvailableOnTheSim(result.message ?: "Offer not available")
                } else {
                    OfferResult.ResultError(result.message)
                }
            }

            is ApiResult.NetworkError -> OfferResult.ResultNetworkError
            is ApiResult.UnknownError -> {
                // An unknown error is logged, and its message may still be null in the error
                // result.
                Logger.d(result.exception)
                OfferResult.ResultError(result.exception.message)
            }
        }
    }

    override suspend fun getBundlesForRegion(id: Int): OperationResult<List<EsimBundleEntry>> {
        return try {
            val response = bundlesRemoteDataSource.getBundlesForRegion(id).map { it.toBundle() }
            OperationResult.Success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.d(e)
            OperationResult.mapThrowableToResult(e)
        }
    }

    override suspend fun loadRegions(): OperationResult<List<BundleRegion>> {
        return try {
            // PlanMapper's conversion is a member extension, so it is called inside a with block.
            val response = bundlesRemoteDataSource.loadRegions().map { with(PlanMapper) { it.toUnlimitedPlan() } }.also { regions = it }
            OperationResult.Success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.d(e)
            OperationResult.mapThrowableToResult(e)
        }
    }

    override suspend fun getBundlesForCountry(token: String): OperationResult<CountryBundles> {
        return try {
            val response = bundlesRemoteDataSource.getBundlesForCountry(token).toDomain()
            OperationResult.Success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.d(e)
            OperationResult.mapThrowableToResult(e)
        }
    }

    override fun getItems(): List<EsimBundleEntry> = bundles
    override fun getItemMap(): LinkedHashMap<Int, List<EsimBundleEntry>> = bundlesByKey
    override fun getCategories(): List<BundleGlobal> = globalBundles

    // Key 5000 is stored separately; every other key goes into the map.
    override fun setItems(key: Int, bundles: List<EsimBundleEntry>) {
        // For example, setItems(5000, list) replaces what getItems returns, while setItems(7,
        // list) overwrites key 7 in the map, and that key keeps its original position.
        if (key == 5000) {
            this.bundles = bundles
        } else {
            bundlesByKey[key] = bundles
        }
    }

    override fun getTags(): List<BundleRegion> = regions
    override fun getBanners(): List<BundleCountry> = countries
}
