/*
 * Renames a profile on the server and mirrors the result into the local profile list, running on
 * the IO dispatcher.
 */
package com.velrato.rep_profile.domain

import com.velrato.lib_android_base.domain.OperationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ChangeProfileNameUseCase(private val userProfilesRepository: UserProfilesRepository,
                               private val userProfilesNetworkService: UserProfilesNetworkService,
                               private val profilesNamesRepository: ProfilesNamesRepository
) {

    suspend fun changeName(icc: String, name: String?): OperationResult<Unit> = withContext(Dispatchers.IO) {
        // Captured before any change so that a failed clear can restore it.
        val curName = userProfilesRepository.getProfiles().find { it.data.icc == icc }?.data?.customName
        suspend fun updateName(name: String?) {
            val newProfiles = userProfilesRepository.getProfiles().map {
                if (it.data.icc == icc) it.copy(customName = name ?: "") else it
            }
            userProfilesRepository.replaceProfiles(newProfiles)
        }
        // Clearing the name is applied locally before the server call and reverted on failure
        if (name.isNullOrEmpty()) updateName(name)
        try {
            // A null name is sent as an empty string.
            val response = userProfilesNetworkService.renameProfile(icc, name ?: "")
            // Stores the name the server returned, which may differ from the one requested.
            updateName(response.data.customName)
            profilesNamesRepository.removeName(icc)
            OperationResult.ResultSuccess(Unit)
        } catch (e: Exception) {
            Timber.d(e)
            // Only a clear was applied early, so only a clear is reverted; a failed non-empty
            // rename leaves local data untouched.
            if (name.isNullOrEmpty()) updateName(curName)
            OperationResult.fromException(e)
        }
    }

}
