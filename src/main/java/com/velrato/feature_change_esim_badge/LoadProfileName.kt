/*
 * Prefills the name field for an ICCID. It tries the matching eSIM profile's custom name first,
 * then the stored badge, and dispatches nothing if neither gives a name.
 */
package com.velrato.feature_change_esim_badge

import com.velrato.feature_change_esim_badge.ChangeEsimBadgeViewModel.Action

internal suspend fun ChangeEsimBadgeViewModel.loadProfileName(iccid: String?) {
    if (iccid == null) return

    // Profiles are matched by exact icc equality.
    val profile = getProfileNameUseCase.userProfilesRepository.getProfiles()
        .find { it.data.icc == iccid }

    val profileName = profile?.data?.customName
        ?: getProfileNameUseCase.profilesNamesRepository.getProfileName(iccid)

    profileName ?: return

    dispatch(Action.OnProfileNameChange(profileName))
}
