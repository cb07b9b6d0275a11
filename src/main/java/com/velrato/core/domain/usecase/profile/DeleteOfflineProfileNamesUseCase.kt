/*
 * Takes no input and hands the whole job to the account repository's deleteAccount call.
 */
package com.velrato.core.domain.usecase.profile

import app.repository2.AccountRepository
import app.usecase.UseCase

class DeleteOfflineProfileNamesUseCase(
  private val profilesRepository: AccountRepository
) : UseCase<Unit, Unit> {
  override suspend fun invoke(params: Unit) {
    profilesRepository.deleteAccount()
  }
}
