/*
 * Holds the profile list in an in-memory state flow that callers read directly or observe, and
 * pushes changes to a persistent cache. Loaded, added and replaced lists pass through the names
 * updater before being published. Add and delete build on the in-memory list, so they start from
 * empty until a load or update has run.
 */
package com.velrato.rep_profile.data

import com.velrato.rep_profile.domain.Profile
import com.velrato.rep_profile.domain.ProfilesNamesUpdater
import com.velrato.rep_profile.domain.ProfilesPersistentCache
import com.velrato.rep_profile.domain.UserProfilesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class UserProfilesRepositoryImpl(
    private val appScope: CoroutineScope,
    private val profilesPersistentCache: ProfilesPersistentCache,
    private val profilesNamesUpdater: ProfilesNamesUpdater
) : UserProfilesRepository {

    /**
     * Starts empty; each mutating method replaces the whole list instead of editing it.
     */
    private val profilesFlow = MutableStateFlow<List<Profile>>(emptyList())

    override suspend fun fetchProfiles() {
        profilesPersistentCache.loadProfiles()
        profilesFlow.value = emptyList()
    }

    override suspend fun refreshProfiles() {
        val fetchedProfiles = profilesPersistentCache.getCachedProfiles()
        profilesFlow.value = profilesNamesUpdater.updateProfileNames(fetchedProfiles)
    }

    override suspend fun addProfile(profile: Profile) {
        // The new profile goes first; duplicates are not checked, so adding an existing profile
        // yields two entries.
        val list = listOf(profile) + getProfiles()
        val updated = profilesNamesUpdater.updateProfileNames(list)
        profilesPersistentCache.saveProfiles(list)
        profilesFlow.value = updated
    }

    override suspend fun removeProfile(profile: Profile) {
        profilesPersistentCache.storeProfile(profile)
        // Drops the profile with the same ICC; the other profiles stay.
        profilesFlow.value = getProfiles().filter { it.data.icc != profile.data.icc }
    }

    override suspend fun replaceProfiles(profiles: List<Profile>) {
        profilesPersistentCache.loadProfiles()
        profilesPersistentCache.saveProfiles(profiles)
        profilesFlow.value = profilesNamesUpdater.updateProfileNames(profiles)

    }

    /**
     * Collectors receive the latest list immediately, then each later replacement.
     */
    override fun observeProfiles(): Flow<List<Profile>> = profilesFlow

    override fun getProfiles(): List<Profile> {
        return profilesFlow.value
    }
}
