/*
 * Fetches the discount bundle offer for one country on the IO dispatcher and wraps it in an
 * OperationResult, so callers get a success or failure value instead of an exception.
 */
package com.velrato.rep_plans.domain

import com.velrato.lib_android_base.domain.OperationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetDiscountPlanUseCase(private val networkService: com.velrato.rep_plans.domain.BundlesNetworkService) {

    suspend fun loadDiscountPlan(country: String): OperationResult<
            Pair<com.velrato.rep_plans.domain.EsimBundle, com.velrato.rep_plans.domain.BundlesNetworkService.BundleDiscount>?
            > {

        return withContext(Dispatchers.IO) {
            try {
                // A null pair from the service is still returned as a success.
                val data = networkService.getDiscountBundle(country)
                return@withContext OperationResult.ResultSuccess(data)
            } catch (e: Exception) {
                Timber.d(e)
                return@withContext OperationResult.fromException(e)
            }
        }
    }

}
