/*
 * Fetches a country's bundles, stores them in the repository under the requested amount, and wraps
 * them in an OperationResult. getQuavaVo returns that list unchanged.
 * getQuavaVoMapWithBestPrice groups the list by data amount and picks the cheapest bundle per
 * unit of data.
 */
package com.velrato.feature_buy_mobile_data.domain

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_plans.domain.BundlesNetworkService
import com.velrato.rep_plans.domain.BundlesRepository
import com.velrato.rep_plans.domain.EsimBundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetQuavaVoUseCase(
    private val bundlesNetworkService: BundlesNetworkService,
    private val bundlesRepository: BundlesRepository
) {

    companion object {
        fun getPriceSteps() = listOf(350, 500, 1000, 2000, 5000, 10000)
    }

    /**
     * The save runs only after a successful fetch. Any exception from either step is logged and
     * returned through fromException instead of being thrown.
     */
    private suspend fun fetchAndStoreBundles(amount: Int, country: String): OperationResult<*> {
        return try {
            val bundles = bundlesNetworkService.getBundlesForCountry(country)
            bundlesRepository.saveBundles(amount, bundles)
            OperationResult.ResultSuccess(bundles)
        } catch (e: Exception) {
            Timber.d(e)
            OperationResult.fromException(e)
        }
    }

    suspend fun getQuavaVo(amount: Int, country: String): OperationResult<*> = withContext(Dispatchers.IO) {
        fetchAndStoreBundles(amount, country)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getQuavaVoMapWithBestPrice(
        amount: Int,
        country: String
    ): OperationResult<Pair<Map<Int, List<EsimBundle>>, EsimBundle?>> = withContext(Dispatchers.IO) {
        when (val result = fetchAndStoreBundles(amount = amount, country = country)) {
            is OperationResult.ResultSuccess -> {
                // This cast relies on fetchAndStoreBundles wrapping the fetched bundle list in
                // ResultSuccess.
                val sourceBundles = result.data as List<EsimBundle>

                val options = mutableMapOf<Int, MutableList<EsimBundle>>()
                var bestBundle: EsimBundle? = null
                for (bundle in sourceBundles) {
                    val list = options.getOrPut(key = bundle.dataAmount, defaultValue = { mutableListOf() })
                    list.add(bundle)

                    // The best bundle has the lowest price divided by dataAmount. The strict
                    // comparison keeps the earlier bundle on ties: price 10 for 5 and price 20 for
                    // 10 both give 2, so the first stays best. An empty list leaves bestBundle
                    // null.
                    val bestPrice = bestBundle?.let { it.price / it.dataAmount } ?: Double.MAX_VALUE
                    val bundlePrice = bundle.price / bundle.dataAmount
                    if (bundlePrice < bestPrice) bestBundle = bundle
                }

                OperationResult.ResultSuccess(options to bestBundle)
            }
            is OperationResult.ResultError,
            is OperationResult.ResultNetworkError -> result as OperationResult<Pair<Map<Int, List<EsimBundle>>, EsimBundle?>>
        }
    }
}
