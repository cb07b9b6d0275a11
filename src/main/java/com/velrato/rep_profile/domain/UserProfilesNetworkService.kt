/*
 * Network calls on user profiles keyed by ICC: the list with the user's data, one profile by its
 * purchase id, deleting and renaming a profile, and the full profiles of given ICCs.
 */
package com.velrato.rep_profile.domain

interface UserProfilesNetworkService {
    suspend fun fetchProfiles(): Pair<ProfilesUserData, List<Profile>>
    suspend fun fetchProfile(icc: String): Profile?
    suspend fun deleteProfile(icc: String)
    suspend fun renameProfile(icc: String, name: String): Profile
    /**
     * Requires an ArrayList rather than any List.
     */
    suspend fun syncProfileNames(list: ArrayList<String>): List<Profile>
}
