/*
 * Suspending use case that fetches user statuses from the repository and returns its Result2
 * unchanged.
 */
package app.user

import app.model3.Result2
import app.repository2.CountryRepository
import app.usecase.UseCase

/**
 * Use case for managing dynamic user status.
 */
class DynamicStatusUseCase(
  private val userDynamicStatusRepository: CountryRepository
) : UseCase<Unit, Result2<Unit>> {
  /**
   * The Unit params are unused.
   */
  override suspend fun invoke(params: Unit): Result2<Unit> {
    return userDynamicStatusRepository.fetchUserStatuses()
  }
}
