package com.velrato.core.domain.usecase.profile

import app.model3.Result2 as Result
import app.repository2.AccountRepository
import app.usecase.UseCase

class UpdateCachedProfilesUseCase(
    private val profilesRepository: AccountRepository,
) : UseCase<Unit, Unit> {
    override suspend fun invoke(params: Unit) {
        val cachedProfiles = profilesRepository.cachedProfiles
        // With an empty cache, no update request is made.
        if (cachedProfiles.isEmpty()) {
            return
        }

        val profilesToVerify = cachedProfiles.map { it.data.icc }
        // Only the profiles' iccs are sent (the full-profiles request takes iccs); on success the returned profiles, not the cached ones, go to
        // syncPlans.
        when (val result = profilesRepository.fetchProfilesFull(ArrayList(profilesToVerify))) {
            is Result.Success -> profilesRepository.updateProfiles(result.value)
            is Result.Failure -> Unit  // Keep existing cache on failure
            is Result.NetworkFailure -> Unit  // Keep existing cache on failure
        }
    }
}
