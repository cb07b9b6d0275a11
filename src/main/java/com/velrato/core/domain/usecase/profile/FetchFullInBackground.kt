package com.velrato.core.domain.usecase.profile

import app.model3.Result2
import app.repository2.AccountRepository
import com.velrato.core.domain.entry.Profile

class FetchFullInBackground(
    private val profilesRepository: AccountRepository,
    private val profiles: List<Profile>
) {
    suspend operator fun invoke() {
        // One email per profile, in list order; duplicates are kept.
        val emails = profiles.map { it.contact().email }
        // Plans sync only after a successful update; any failure is dropped without a retry.
        when (val result = profilesRepository.updateContacts(emails)) {
            is Result2.Success -> profilesRepository.syncPlans(result.value)
            else -> Unit
        }
    }
}
