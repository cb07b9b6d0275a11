/*
 * Signs a user in through a stored Telegram session in two calls. getAndSaveSession fetches a
 * session from the network and stores it paired with 0L. auth then authenticates with the pair's
 * second value, clears temporary user data, saves the returned token and user, drops the session
 * and refreshes the user's data. hasValidPair accepts only a stored pair whose first value is 0L
 * and erases any other stored pair. A failure in auth, other than cancellation, clears the session
 * and logs the user out.
 */
package com.velrato.feature_auth.domain.telegram

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_user.domain.ClearTempUserDataUseCase
import com.velrato.rep_user.domain.RefreshUserFullDataUseCase
import com.velrato.rep_user.domain.UserRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class TelegramSignInUseCase(
    val telegramSignInRepository: TelegramSignInRepository,
    private val telegramSignInNetworkService: TelegramSignInNetworkService,
    private val userRepository: UserRepository,
    private val telegramIdBridge: TelegramIdBridge,
    private val refreshUserFullDataUseCase: RefreshUserFullDataUseCase,
    private val clearTempUserDataUseCase: ClearTempUserDataUseCase
) {
    suspend fun auth(): OperationResult<Unit> {
        // With no stored session, auth fails with ResultError(null) before any network call.
        val pair = telegramSignInRepository.telegramSession ?: return OperationResult.ResultError(null)

        // This reads the session a second time; a pair whose first value is not 0L is erased
        // inside hasValidPair, so this call fails and later ones fail at the first check.
        if (hasValidPair().not()) {
            return OperationResult.ResultError(null)
        }

        // All five steps and the failure cleanup run on the IO dispatcher.
        return withContext(Dispatchers.IO) {

            try {
                //step 1: Get signInResult from server
                val (user, telegramAuthToken) = telegramSignInNetworkService.authenticate(pair.second)

                //step 2: Clear temporary user data
                clearTempUserDataUseCase.tempUserRepository.run {
                    clearToken()
                    clearSuccessPurchase()
                }

                //step 3: Save auth data
                userRepository.saveAuthToken(telegramAuthToken, UserRepository.AuthProvider.Telegram)
                userRepository.updateUserData(user)

                //step 4: Clear pair
                telegramSignInRepository.saveSession(null)

                //step 5: Refresh user full data
                refreshUserFullDataUseCase.refreshUserPhoneData()

                OperationResult.ResultSuccess(Unit)
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled call propagates cancellation instead of becoming an
                // error result and logging the user out.
                throw e
            } catch (e: Exception) {
                // Anything thrown in steps 1-5 lands here (a rejected sign-in throws in step 1), so
                // a partly saved sign-in gets the same reset as a rejected one.
                telegramSignInRepository.saveSession(null)
                userRepository.logout()
                Timber.e(e)
                OperationResult.fromException(e)
            }
        }
    }

    suspend fun getAndSaveSession(): OperationResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                val signInResult = telegramSignInNetworkService.fetchSession()
                // Storing 0L as the first value is what makes hasValidPair accept this session.
                telegramSignInRepository.saveSession(Pair(0L, signInResult))
                OperationResult.ResultSuccess(Unit)
            } catch (e: Exception) {
                OperationResult.fromException(e)
            }
        }
    }

    fun hasValidPair(): Boolean {
        val pair = telegramSignInRepository.telegramSession

        if (pair == null)
            return false

        if (pair.first == 0L)
            return true

        // A stored pair with any other first value is erased as a side effect, so this check is
        // not read-only.
        telegramSignInRepository.saveSession(null)
        return false
    }
}
