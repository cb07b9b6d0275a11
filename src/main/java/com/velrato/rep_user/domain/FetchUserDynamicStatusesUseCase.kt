/*
 * Fetches the user's dynamic statuses from the network on the IO dispatcher and saves them to the
 * repository. The result is Unit on success, or a failed OperationResult built from the exception.
 */
package com.velrato.rep_user.domain

import com.velrato.lib_android_base.domain.OperationResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class FetchUserDynamicStatusesUseCase @Inject constructor(
    private val userDynamicStatusNetworkService: UserDynamicStatusNetworkService,
    private val userDynamicStatusRepository: UserDynamicStatusRepository
) {
    suspend fun fetchUserDynamicStatuses(): OperationResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                val statuses = userDynamicStatusNetworkService.fetchDynamicStatus()
                // Runs only after a successful fetch, so a network failure saves nothing.
                userDynamicStatusRepository.saveStatuses(statuses)
                OperationResult.ResultSuccess(Unit)
            } catch (e: Exception) {
                Timber.d(e)
                OperationResult.fromException(e)
            }
        }
    }
}
