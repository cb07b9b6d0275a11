package com.velrato.core.domain.usecase.profile

import com.velrato.core.domain.entry.Profile
import app.model3.Result2
import app.repository2.AccountRepository
import app.usecase.UseCase

class DeleteProfileUseCase(
  private val profilesRepository: AccountRepository
) : UseCase<Profile, Result2<Unit>> {
  override suspend fun invoke(profile: Profile): Result2<Unit> {
    return when(val result = profilesRepository.deleteExpiredProfile(profile.data.icc)) {
      is Result2.Success -> {
        // saveProfile runs only after logout succeeds. On Failure or NetworkFailure the result is returned
        // unchanged.
        profilesRepository.deleteProfile(profile)
        result
      }

      is Result2.NetworkFailure, is Result2.Failure -> {
        result
      }
    }
  }
}
