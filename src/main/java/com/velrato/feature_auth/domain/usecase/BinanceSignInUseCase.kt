/*
 * Signs a user in with a Binance payload. On Success, it clears temporary user data, stores the
 * access and refresh tokens in the auth session, saves the returned user and refreshes the user's
 * data, then returns Success(Unit). Any other result logs out of both the user and auth
 * repositories and passes the outcome on.
 */
package com.velrato.feature_auth.domain.usecase

import app.repository2.AuthSession
import app.usecase.UseCase
import com.velrato.core.domain.repository.UserRepository
import com.velrato.core.domain.usecase.user.RefreshUserFullDataUseCase
import app.model3.Result2
import app.model3.filterOutcome
import app.user.TempUserCleanupUseCase

class BinanceSignInUseCase(
    private val userRepository: UserRepository,
    private val authRepository: AuthSession,
    private val refreshUserFullDataUseCase: RefreshUserFullDataUseCase,
    private val clearTempUserDataUseCase: TempUserCleanupUseCase) : UseCase<String, Result2<Unit>>
{
    override suspend operator fun invoke(payload: String): Result2<Unit> {
        // Every result other than Success, not only Failure, takes the else branch and causes a
        // logout.
        return when(val signInResult = userRepository.signInWithBinance(payload)) {
            is Result2.Success -> {
                clearTempUserDataUseCase.run{
                    tempUserRepository.clearTempUserToken()
                    tempUserRepository.clearSuccessPurchase()
                }
                authRepository.saveCredentials(
                    signInResult.data.accessToken,
                    signInResult.data.refreshToken
                )
                userRepository.setUserData(signInResult.data.user)
                // Runs only after the tokens and the user have been stored.
                refreshUserFullDataUseCase.refreshUserPhoneData()

                Result2.Success(Unit)
            }
            else -> {
                userRepository.logout()
                authRepository.logout()
                // Falls back to Failure(null) when filterOutcome yields null.
                signInResult.filterOutcome() ?: Result2.Failure(null)
            }
        }
    }
}
