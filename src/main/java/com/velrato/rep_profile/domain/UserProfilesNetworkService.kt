/*
 * Network calls on user profiles keyed by ICC. The results are typed only as Any or Serializable,
 * so callers interpret the responses.
 */
package com.velrato.rep_profile.domain

import java.io.Serializable

interface UserProfilesNetworkService {
    suspend fun fetchProfiles(): Serializable
    suspend fun fetchProfile(icc: String): Any
    suspend fun deleteProfile(icc: String): Any
    suspend fun renameProfile(icc: String, name: String): Any
    /**
     * Requires an ArrayList rather than any List.
     */
    suspend fun syncProfileNames(list: ArrayList<ProfilesNamesRepository.ProfileName>): Serializable
}
