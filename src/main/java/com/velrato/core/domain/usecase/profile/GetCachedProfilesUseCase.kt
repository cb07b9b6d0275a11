/*
 * Asks the account repository to load its cache and waits for that load to finish. It then returns
 * the repository's cachedProfiles list.
 */
package com.velrato.core.domain.usecase.profile

import com.velrato.core.domain.entry.Profile
import app.repository2.AccountRepository
import app.usecase.UseCase

class GetCachedProfilesUseCase(
  private val profilesRepository: AccountRepository
) : UseCase<Unit, List<Profile>> {

  override suspend fun invoke(params: Unit): List<Profile> {
    profilesRepository.loadFromCache()
    return profilesRepository.cachedProfiles
  }
}
