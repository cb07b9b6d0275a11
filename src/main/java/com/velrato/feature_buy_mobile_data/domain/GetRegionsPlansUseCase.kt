/*
 * Fetches the bundles for one region id from the network and stores them in the bundles repository
 * under that id. It then reports them as an OperationResult, running on the IO dispatcher.
 */
package com.velrato.feature_buy_mobile_data.domain

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_plans.domain.BundlesNetworkService
import com.velrato.rep_plans.domain.BundlesRepository
import com.velrato.rep_plans.domain.EsimBundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetRegionsPlansUseCase(val bundlesNetworkService: BundlesNetworkService, val bundlesRepository: BundlesRepository) {
    suspend fun getPlans(regionId: Int): OperationResult<List<EsimBundle>> = withContext(Dispatchers.IO) {
        return@withContext try {
            val regionPlans = bundlesNetworkService.getBundlesForRegion(regionId)
            // Saving happens before the empty check, so an empty fetch is still stored. An empty
            // list then returns an error result carrying no exception.
            bundlesRepository.saveBundles(regionId, regionPlans)
            if (regionPlans.isEmpty()) {
                OperationResult.ResultError(null)
            } else {
                OperationResult.ResultSuccess(regionPlans)
            }
        } catch (it: Exception) {
            Timber.d(it)
            OperationResult.fromException(it)
        }
    }
}
