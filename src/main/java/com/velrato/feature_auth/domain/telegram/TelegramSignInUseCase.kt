package com.velrato.feature_auth.domain.telegram

import app.repository2.AuthSession
import com.velrato.core.domain.repository.UserRepository
import com.velrato.core.domain.usecase.user.RefreshUserFullDataUseCase
import com.velrato.core_network.data.mapThrowableToResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.velrato.lib_android_base.domain.OperationResult
import app.model3.filterOutcome
import app.pairs.PairSource
import app.pairs.SuspendAction
import com.velrato.feature_auth.domain.telegram.TelegramIdBridge
import app.user.TempUserCleanupUseCase

class TelegramSignInUseCase(
    private val telegramSignInRepository: PairSource<Long, String>,
    private val telegramSignInNetworkService: SuspendAction<String>,
    private val userRepository: UserRepository,
    private val authRepository: AuthSession,
    private val telegramIdBridge: TelegramIdBridge,
    private val refreshUserFullDataUseCase: RefreshUserFullDataUseCase,
    private val clearTempUserDataUseCase: TempUserCleanupUseCase
) {
    /**
     * Each attempt that reaches the server clears the stored pair, whether it succeeds or fails,
     * so a pair is used only once.
     */
    suspend fun auth(): OperationResult<Unit> {
        val pair = telegramSignInRepository.getSupabasePair() ?: return OperationResult.Error(null)

        // This also clears a pair whose first value is not 0, so that pair fails here and on every
        // later call.
        if (hasValidPair().not()) {
            return OperationResult.Error(null)
        }

        return withContext(Dispatchers.IO) {

            try {
                //step 1: Get signInResult from server
                val signInResult = userRepository.signInWithTelegram(pair.second)

                if (signInResult is OperationResult.Success) {

                    //step 2: Clear temporary user data
                    clearTempUserDataUseCase.run {
                        tempUserRepository.clearUser()
                        tempUserRepository.clearUserData()
                    }

                    //step 3: Save auth data
                    authRepository.setRegion(signInResult.data.telegramAuthToken)
                    userRepository.saveUser(signInResult.data.user)

                    //step 4: Clear pair
                    telegramSignInRepository.setPair(null)

                    //step 5: Refresh user full data
                    refreshUserFullDataUseCase.refreshUserPhoneData()

                    OperationResult.Success(Unit)
                } else {
                    Timber.i("Telegram sign-in failed: $signInResult")
                    // A rejected sign-in resets the pair, the user and the auth state together, so
                    // no partial session is left.
                    telegramSignInRepository.setPair(null)
                    userRepository.logout()
                    authRepository.logout()

                    signInResult.filterOutcome()!!
                }

            } catch (e: Exception) {
                // Anything thrown in steps 1-5 lands here, so a partly saved sign-in gets the same
                // reset as a rejected one.
                telegramSignInRepository.setPair(null)
                userRepository.logout()
                authRepository.logout()
                Timber.e(e)
                OperationResult.mapThrowableToResult(e)
            }
        }
    }

    suspend fun getAndSaveSession(): OperationResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                val signInResult = telegramSignInNetworkService.run()
                // The first value 0L is the only one hasValidPair accepts. On failure the stored
                // pair is left unchanged.
                telegramSignInRepository.setPair(pair = Pair(0L, signInResult))
                OperationResult.Success(Unit)
            } catch (e: Exception) {
                OperationResult.mapThrowableToResult(e)
            }
        }
    }

    /**
     * Returns false when there is no pair and true when its first value is 0. Any other pair is
     * cleared and false is returned.
     */
    fun hasValidPair(): Boolean {
        val pair = telegramSignInRepository.getSupabasePair()

        if (pair == null)
            return false

        if (pair.first == 0L)
            return true

        telegramSignInRepository.setPair(null)
        return false
    }
}
