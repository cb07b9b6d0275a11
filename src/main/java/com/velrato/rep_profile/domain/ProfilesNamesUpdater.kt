/*
 * Fills in missing custom names from the names repository by ICC, keeping the input order.
 * Profiles that already have a custom name pass through untouched.
 */
package com.velrato.rep_profile.domain

class ProfilesNamesUpdater(
    private val profilesNamesRepository: ProfilesNamesRepository
) {

    suspend fun updateProfileNames(profiles: List<Profile>): List<Profile> {
        val result = mutableListOf<Profile>()

        for (profile in profiles) {
            if (profile.data.customName == null) {
                val profileName = profilesNamesRepository.getProfileName(profile.data.icc)
                // Makes one repository lookup per unnamed profile, and a null result leaves the
                // name unset.
                result.add(profile.copy(customName = profileName))
            } else {
                result.add(profile)
            }
        }
        return result
    }
}
