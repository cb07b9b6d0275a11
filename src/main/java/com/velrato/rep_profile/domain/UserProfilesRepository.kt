/*
 * A profile store offering a Flow for observers, a synchronous snapshot, and suspending fetch,
 * refresh and mutation calls that report their outcome through Result.
 */
package com.velrato.rep_profile.domain

import kotlinx.coroutines.flow.Flow

interface UserProfilesRepository {
    suspend fun fetchProfiles(): Result<List<Profile>>
    suspend fun replaceProfiles(profiles: List<Profile>): Result<Unit>
    fun observeProfiles(): Flow<List<Profile>>
    /**
     * A non-suspending read of the current profiles, which SyncOfflineProfileNamesUseCase relies
     * on.
     */
    fun getProfiles(): List<Profile>
    suspend fun refreshProfiles(): Result<List<Profile>>
    suspend fun addProfile(profile: Profile): Result<Unit>
    suspend fun removeProfile(profile: Profile): Result<Unit>
}
