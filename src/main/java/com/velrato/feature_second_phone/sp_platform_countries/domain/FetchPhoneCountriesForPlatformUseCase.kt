/*
 * Fetches the supported countries for one platform from the network on the IO dispatcher and saves
 * them through the repository. Success or any caught exception is reported as an OperationResult.
 */
package com.velrato.feature_second_phone.sp_platform_countries.domain

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep.numbers.platforms.domain.Platform
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchPhoneCountriesForPlatformUseCase @Inject constructor(
    private val networkService: PlatformCountriesNetworkService,
    private val platformCountriesRepository: PlatformCountriesRepository,
) {
    suspend fun fetchPhoneCountriesForPlatform(platform: Platform) : OperationResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                val result = networkService.fetchCountries(platform)
                // Saving runs only after a successful fetch, so a failed request leaves the stored
                // list for that platform untouched.
                platformCountriesRepository.saveCountries(platform, result)
                OperationResult.ResultSuccess(Unit)
            } catch (e: Exception) {
                OperationResult.fromException(e)
            }
        }
    }
}
