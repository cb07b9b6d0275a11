/*
 * Persists profiles across sessions: bulk save, clearing (loadProfiles), removing one profile
 * (storeProfile) and cached reads.
 */
package com.velrato.rep_profile.domain

interface ProfilesPersistentCache {
    suspend fun saveProfiles(profiles: List<Profile>)
    suspend fun loadProfiles()
    suspend fun storeProfile(profile: Profile)
    suspend fun getCachedProfiles(): List<Profile>
}
