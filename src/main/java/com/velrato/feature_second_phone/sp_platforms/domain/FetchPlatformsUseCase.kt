/*
 * Fetches platforms over the network on the IO dispatcher and stores them in the repository,
 * reporting the outcome as an OperationResult.
 */
package com.velrato.feature_second_phone.sp_platforms.domain

import com.velrato.lib_android_base.domain.OperationResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchPlatformsUseCase @Inject constructor(
    private val networkService: PlatformsNetworkService,
    private val platformsRepository: PlatformsRepository
) {
    suspend fun fetchPlatforms(): OperationResult<Unit> = withContext(Dispatchers.IO) {
        try {
            val list = networkService.getPlatforms()
            platformsRepository.setPlatforms(list)
            OperationResult.ResultSuccess(Unit)
        } catch (ex: Exception) {
            OperationResult.fromException(ex)
        }
    }
}
