/*
 * Persists profiles across sessions, with bulk save and load plus single-profile storage and
 * cached reads.
 */
package com.velrato.rep_profile.domain

interface ProfilesPersistentCache {
    suspend fun saveProfiles(profiles: List<Profile>)
    suspend fun loadProfiles(): List<Profile>
    suspend fun storeProfile(profile: Profile)
    suspend fun getCachedProfiles(): List<Profile>
}
