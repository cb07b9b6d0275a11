package com.velrato.core.domain.usecase.profile

import app.model3.Result2 as Result
import app.repository2.AccountRepository
import app.usecase.UseCase

class UpdateCachedProfilesUseCase(
    private val profilesRepository: AccountRepository,
) : UseCase<Unit, Unit> {
    override suspend fun invoke(params: Unit) {
        val cachedProfiles = profilesRepository.getCachedProfiles()
        // With an empty cache, no update request is made.
        if (cachedProfiles.isEmpty()) {
            return
        }

        val profilesToVerify = cachedProfiles.map { it.account.id }
        // Only account ids are sent; on success the returned profiles, not the cached ones, go to
        // syncPlans.
        when (val result = profilesRepository.updateContacts(profilesToVerify)) {
            is Result.Success -> profilesRepository.syncPlans(result.value)
            is Result.Failure -> Unit  // Keep existing cache on failure
            is Result.NetworkFailure -> Unit  // Keep existing cache on failure
        }
    }
}
