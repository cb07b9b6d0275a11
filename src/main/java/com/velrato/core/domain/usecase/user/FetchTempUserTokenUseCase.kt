package com.velrato.core.domain.usecase.user

import com.velrato.core.domain.repository.TempUserRepository
import app.model3.Result2
import app.usecase.UseCase

/**
 * Fetches a temporal token, saves it and refreshes user data with it
 */
class FetchTempUserTokenUseCase(
    private val tempUserRepository: TempUserRepository,
    private val refreshUserDataUseCase: RefreshUserDataUseCase
) : UseCase<Unit, Result2<String>> {

    override suspend fun invoke(param: Unit) = fetchToken()

    suspend fun fetchToken(): Result2<String> {
        val result = tempUserRepository.fetchTempUserToken()
        // Any non-success result is returned as is, with nothing saved or refreshed.
        if (result !is Result2.Success) return result

        // Save temp token and refresh user data with it
        tempUserRepository.saveTempUserToken(result.value)
        // The refresh result is ignored; the token result is returned even if the refresh fails.
        refreshUserDataUseCase(Unit)
        return result
    }
}
