/*
 * Returns the stored names whose ICC belongs to a profile the user currently holds, and drops
 * names for other ICCs; clear drops them all once they are synced.
 */
package com.velrato.rep_profile.domain

class SyncOfflineProfileNamesUseCase(
    private val namesRepository: ProfilesNamesRepository,
    private val userProfilesRepository: UserProfilesRepository,
) {

    suspend fun getOfflineNames(): List<ProfilesNamesRepository.ProfileName> {
        // Uses the repository's non-suspending snapshot; each name check scans this list.
        val icc = userProfilesRepository.getProfiles().map { it.data.icc }
        return namesRepository.getStoredNames().filter { it.icc in icc }
    }

    // Drops every stored name once the server has them.
    suspend fun clear() = namesRepository.clearNames()
}
