/*
 * Keeps user-chosen profile names keyed by ICC. Only removeName is non-suspending.
 */
package com.velrato.rep_profile.domain

interface ProfilesNamesRepository {
    suspend fun getStoredNames(): List<ProfileName>
    suspend fun getProfileName(icc: String): String?
    suspend fun clearNames()
    fun removeName(icc: String)

    class ProfileName(
        val icc: String,
        val name: String
    )
}
