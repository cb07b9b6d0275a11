package com.velrato.feature_auth.domain.usecase

import app.repository2.AuthSession
import app.usecase.UseCase
import com.velrato.core.domain.repository.UserRepository
import com.velrato.core.domain.usecase.user.RefreshUserFullDataUseCase
import com.velrato.lib_android_base.domain.OperationResult
import app.model3.filterOutcome
import app.user.TempUserCleanupUseCase

class BinanceSignInUseCase(
    private val userRepository: UserRepository,
    private val authRepository: AuthSession,
    private val refreshUserFullDataUseCase: RefreshUserFullDataUseCase,
    private val clearTempUserDataUseCase: TempUserCleanupUseCase) : UseCase<String, OperationResult<Unit>>
{
    override suspend operator fun invoke(payload: String): OperationResult<Unit> {
        // Temp data is cleared and tokens are saved before the user record. An exception
        // propagates to the caller without the logout below.
        return when(val signInResult = userRepository.signInWithBinance(payload)) {
            is OperationResult.Success -> {
                clearTempUserDataUseCase.run{
                    tempUserRepository.clearUser()
                    tempUserRepository.clearUserData()
                }
                authRepository.saveTokens(
                    signInResult.data.accessToken,
                    signInResult.data.refreshToken
                )
                userRepository.saveUser(signInResult.data.user)
                refreshUserFullDataUseCase.refreshUserPhoneData()

                OperationResult.Success(Unit)
            }
            else -> {
                // Any result other than success logs out both repositories, so no earlier session
                // survives a failed attempt.
                userRepository.logout()
                authRepository.logout()
                // Falls back to Error(null) when filterOutcome yields null.
                signInResult.filterOutcome() ?: OperationResult.Error(null)
            }
        }
    }
}
