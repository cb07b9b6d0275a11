package com.velrato.core.domain.usecase.profile

import app.model3.Result2
import app.repository2.AccountRepository
import com.velrato.core.domain.entry.Profile

class FetchFullInBackground(
    private val profilesRepository: AccountRepository,
    private val profiles: List<Profile>
) {
    suspend operator fun invoke() {
        // One icc per profile (what the full-profiles request takes), in list order; duplicates are kept.
        val iccs = profiles.map { it.data.icc }
        // Plans sync only after a successful update; any failure is dropped without a retry.
        when (val result = profilesRepository.fetchProfilesFull(ArrayList(iccs))) {
            is Result2.Success -> profilesRepository.updateProfiles(result.value)
            else -> Unit
        }
    }
}
