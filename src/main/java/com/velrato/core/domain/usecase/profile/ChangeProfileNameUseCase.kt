/*
 * Renames a profile, found by icc, through the account repository and keeps the repository's
 * cached profile list in step. On success the cache takes the name the server returned, and the
 * name is also saved locally. Failures are passed back as they came.
 */
package com.velrato.core.domain.usecase.profile

import app.model3.Result2
import app.repository2.AccountRepository
import app.usecase.UseCase

class ChangeProfileNameUseCase(
  private val profilesRepository: AccountRepository
) : UseCase<ChangeProfileNameUseCase.ChangeProfileNameParams, Result2<Unit>> {
  data class ChangeProfileNameParams(val icc: String, val name: String?) {
    override fun toString(): String = "Params(icc=$icc, name=$name)"
  }

  override suspend fun invoke(params: ChangeProfileNameUseCase.ChangeProfileNameParams): Result2<Unit> {
    // Read before any cache change so that a failed clear can be rolled back. It is null when no
    // cached profile has this icc.
    val oldName = profilesRepository.cachedProfiles.firstOrNull { it.data.icc == params.icc }?.data?.customName

    // Without a new name the cached name is cleared up front and restored if the request fails.
    if (params.name.isNullOrEmpty()) renameProfileInCache(params.icc, null)

    return when(val result = profilesRepository.changeProfileName(params.icc, params.name ?: "")) {
      is Result2.Success -> {
        renameProfileInCache(params.icc, result.value.data.customName)
        profilesRepository.saveProfileNameLocally(params.icc)
        Result2.Success(Unit)
      }

      is Result2.NetworkFailure, is Result2.Failure -> {
        // A non-empty name never touched the cache, so only the clearing path needs restoring.
        if (params.name.isNullOrEmpty()) renameProfileInCache(params.icc, oldName)
        result
      }
    }
  }

  private suspend fun renameProfileInCache(icc: String, name: String?) {
    val mappedProfiles = profilesRepository.cachedProfiles.map { profile ->
      when {
        // withCustomName keeps the current name for null, so a cleared name is stored as "".
        profile.data.icc == icc -> profile.withCustomName(name ?: "")
        else -> profile
      }
    }
    profilesRepository.updateProfiles(mappedProfiles)
  }
}
