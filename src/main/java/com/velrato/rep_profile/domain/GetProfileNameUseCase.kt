/*
 * Holds the name and profile repositories and declares no methods.
 */
package com.velrato.rep_profile.domain

class GetProfileNameUseCase(
    val profilesNamesRepository: ProfilesNamesRepository,
    val userProfilesRepository: UserProfilesRepository
)
