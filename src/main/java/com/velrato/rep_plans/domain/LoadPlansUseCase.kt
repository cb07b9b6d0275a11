/*
 * Runs the country, region and global-bundle loads in order on the IO dispatcher, reporting one
 * Unit result.
 */
package com.velrato.rep_plans.domain

import com.velrato.lib_android_base.domain.OperationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class LoadPlansUseCase @Inject constructor(
    private val loadCountriesUseCase: LoadCountriesUseCase,
    private val loadRegionsUseCase: LoadRegionsUseCase,
    private val loadGlobalBundlesUseCase: LoadGlobalBundlesUseCase
) {

    suspend fun execute(): OperationResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // If this or the region load throws, the later loads are skipped and earlier saves
                // stay in place.
                loadCountriesUseCase.execute()
                loadRegionsUseCase.execute()
                // This call catches its own errors, so its result is checked and a failure here
                // is returned as it came (network error or error with its message).
                val globalBundlesResult = loadGlobalBundlesUseCase.execute()
                if (globalBundlesResult is OperationResult.ResultNetworkError) return@withContext globalBundlesResult
                if (globalBundlesResult is OperationResult.ResultError) return@withContext globalBundlesResult

                return@withContext OperationResult.ResultSuccess(Unit)
            } catch (e: Exception) {
                Timber.d(e)
                return@withContext OperationResult.fromException(e)
            }
        }
    }

}
