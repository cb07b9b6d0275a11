/*
 * Deletes a profile on the server by its icc, then removes it from the local repository, on the IO
 * dispatcher. Any exception is logged and returned as an error result.
 */
package com.velrato.rep_profile.domain

import com.velrato.lib_android_base.domain.OperationResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class DeleteProfileUseCase @Inject constructor(
    private val userProfilesRepository: UserProfilesRepository,
    private val userProfilesNetworkService: UserProfilesNetworkService
) {
    suspend fun deleteProfile(profile: Profile): OperationResult<Unit> = withContext(Dispatchers.IO) {
        try {
            // The remote delete runs first, so if it throws, the local copy is never removed.
            userProfilesNetworkService.deleteProfile(profile.data.icc)
            userProfilesRepository.removeProfile(profile)
            OperationResult.ResultSuccess(Unit)
        } catch (e: Exception) {
            Timber.d(e, "Failed to delete profile icc=${profile.data.icc}")
            OperationResult.fromException(e)
        }
    }
}
