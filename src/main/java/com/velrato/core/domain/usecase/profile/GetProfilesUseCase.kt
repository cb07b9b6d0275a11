/*
 * Fetches the account's profiles and, on success, loads special offers, stores the profiles
 * through updateProfiles and starts a background full-data load on appScope before returning the
 * list. Failure and network-failure results are returned unchanged, and none of these follow-up
 * steps run for them.
 */
package com.velrato.core.domain.usecase.profile

import com.velrato.core.domain.entry.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model3.Result2 as Result
import app.repository2.AccountRepository
import app.usecase.UseCase

/**
 * Use case for fetching profiles.
 * Loads profiles → special offers → plan sync → full data (in background)
 */
class GetProfilesUseCase(
    private val profilesRepository: AccountRepository,
    private val loadSpecialOffersUseCase: LoadSpecialOffersUseCase,
    private val appScope: CoroutineScope,
) : UseCase<Unit, Result<List<Profile>>> {

    override suspend fun invoke(params: Unit): Result<List<Profile>> {
        return loadProfiles()
    }

    suspend fun loadProfiles(): Result<List<Profile>> {
        return when (val sessionResult = profilesRepository.fetchProfiles()) {
            is Result.Success -> {
                // Only the second component of the fetched value is used, and the first is
                // discarded.
                val (_, profiles) = sessionResult.value
                // Special offers are loaded before the plans are synced
                loadSpecialOffersUseCase.execute()
                profilesRepository.updateProfiles(profiles)

                // Full data loads in background
                if (profiles.isNotEmpty()) {
                    fetchFullInBackground(profiles)
                }

                Result.Success(profiles)
            }

            is Result.Failure -> sessionResult
            is Result.NetworkFailure -> sessionResult
        }
    }

    private fun fetchFullInBackground(profiles: List<Profile>) {
        // This runs on appScope, not the caller's scope, so the returned Success does not wait for
        // it and it is not cancelled with the caller.
        appScope.launch {
            FetchFullInBackground(profilesRepository, profiles)()
        }
    }
}
