/*
 * Fetches region bundles on the IO dispatcher, stores them as the global bundles and returns the
 * same list, turning any exception into a failed OperationResult instead of throwing.
 */
package com.velrato.rep_plans.domain

import com.velrato.lib_android_base.domain.OperationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class LoadGlobalBundlesUseCase @Inject constructor(
    private val networkService: BundlesNetworkService,
    private val countriesRepository: BundleCountriesRepository
) {

    suspend fun execute(): OperationResult<List<BundleGlobal>> {
        return withContext(Dispatchers.IO) {
            try {
                val globalBundles = networkService.loadGlobalBundles()
                // Saving happens before success is built, so a failed save also yields a failure
                // result.
                countriesRepository.saveGlobalBundles(globalBundles)
                return@withContext OperationResult.ResultSuccess(globalBundles)
            } catch (e: Exception) {
                return@withContext OperationResult.fromException(e)
            }
        }
    }
}
