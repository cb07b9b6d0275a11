/*
 * Lists the repository's plans as ProfileName entries, matched to cached profiles by icc. For
 * example, with cached iccs A and B, plans for A and C give only A.
 */
package com.velrato.core.domain.usecase.profile

import app.model3.ProfileName
import app.repository2.AccountRepository
import app.usecase.UseCase

class GetOfflineProfileNamesUseCase(
  private val profilesRepository: AccountRepository
) : UseCase<Unit, List<ProfileName>> {

  override suspend fun invoke(params: Unit): List<ProfileName> {
    val iccList = profilesRepository.cachedProfiles.map { it.data.icc }
    // Only names that belong to a cached profile are returned.
    return profilesRepository.getPlans().filter { iccList.contains(it.icc) }
  }
}
