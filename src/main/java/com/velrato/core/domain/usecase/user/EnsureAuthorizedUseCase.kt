package com.velrato.core.domain.usecase.user

import com.velrato.core.domain.repository.TempUserRepository
import app.model3.Result2
import app.model3.filterOutcome
import app.usecase.UseCase
import app.user.UserAuthUseCase

/**
 * Ensures that the user is already authorized, otherwise authorizes with a temporal token
 */
class EnsureAuthorizedUseCase(
    private val tempUserRepository: TempUserRepository,
    private val getUserStatusUseCase: UserAuthUseCase,
    private val fetchTempUserTokenUseCase: FetchTempUserTokenUseCase
) : UseCase<Unit, Result2<Unit>> {

    override suspend fun invoke(param: Unit): Result2<Unit> {
        // Authorized users return at once; otherwise the token fetch runs under the repository's
        // registration lock, and its failure (or Success(Unit)) is the result.
        return when (getUserStatusUseCase.authRepository.isAuthorized()) {
            true -> Result2.Success(Unit)
            else -> tempUserRepository.withRegistrationLock { fetchTempUserTokenUseCase(Unit).filterOutcome() ?: Result2.Success(Unit) }
        }
    }
}
