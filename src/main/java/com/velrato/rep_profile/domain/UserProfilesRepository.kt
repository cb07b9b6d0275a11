/*
 * A profile store offering a Flow for observers, a synchronous snapshot, and suspending calls that
 * clear it (fetchProfiles), reload it from the persistent cache (refreshProfiles) and change it.
 */
package com.velrato.rep_profile.domain

import kotlinx.coroutines.flow.Flow

interface UserProfilesRepository {
    suspend fun fetchProfiles()
    suspend fun replaceProfiles(profiles: List<Profile>)
    fun observeProfiles(): Flow<List<Profile>>
    /**
     * A non-suspending read of the current profiles, which SyncOfflineProfileNamesUseCase relies
     * on.
     */
    fun getProfiles(): List<Profile>
    suspend fun refreshProfiles()
    suspend fun addProfile(profile: Profile)
    suspend fun removeProfile(profile: Profile)
}
