/*
 * Turns a Binance authorization code into a signed-in session, or merges Binance user data into
 * the current user. Both run on the IO dispatcher and return an OperationResult. auth clears temp
 * state, saves the provider ID as the auth token, stores user data and the Binance token, then
 * refreshes phone data. Any failure in auth nulls the token and logs out. mergeWithBinance only
 * updates user data and turns a 400 response into the server's message.
 */
package com.velrato.feature_auth.domain.binance

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_user.domain.ClearTempUserDataUseCase
import com.velrato.rep_user.domain.RefreshUserFullDataUseCase
import com.velrato.rep_user.domain.UserRepository

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.HttpException

import timber.log.Timber

class BinanceSignInUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val refreshUserFullDataUseCase: RefreshUserFullDataUseCase,
    private val clearTempUserDataUseCase: ClearTempUserDataUseCase,
    private val binanceSignInNetworkService: BinanceSignInNetworkService,
    private val binanceSignInRepository: BinanceSignInRepository
) {

    suspend fun auth(code: String): OperationResult<Unit> = withContext(Dispatchers.IO) {
        try {
            // The pair is read as: first is UserData, second.first is the provider user ID, and
            // second.second is the Binance token.
            binanceSignInNetworkService.signInWithCode(code).let {
                val userData = it.first
                val providerUserId = it.second.first
                val token = it.second.second
                // The temp token and purchase flag are cleared before the new auth token is saved.
                clearTempUserDataUseCase.tempUserRepository.clearToken()
                clearTempUserDataUseCase.tempUserRepository.clearSuccessPurchase()
                userRepository.saveAuthToken(providerUserId, UserRepository.AuthProvider.Binance)
                userRepository.updateUserData(userData)
                binanceSignInRepository.saveToken(token)

                refreshUserFullDataUseCase.refreshUserPhoneData()
                OperationResult.ResultSuccess(Unit)
            }
        } catch (e: CancellationException) {
            // Rethrowing cancellation keeps it from becoming an error result that would also log
            // the user out.
            throw e
        } catch (e: Exception) {
            // Runs for any failure, including one after some of the saves above, so the attempt
            // ends with a null token and a logout.
            binanceSignInRepository.saveToken(null)
            userRepository.logout()
            Timber.d(e)
            OperationResult.fromException(e)
        }
    }

    suspend fun mergeWithBinance(code: String): OperationResult<Unit> = withContext(Dispatchers.IO) {
        try {
            code.let {
                // Only the provider user ID is kept. Unlike auth, no auth token or Binance token
                // is stored.
                val token = binanceSignInNetworkService.signInWithCode(code).second.first
                val userData = binanceSignInNetworkService.fetchUserData(token)
                userRepository.updateUserData(userData)
                OperationResult.ResultSuccess(Unit)
            }
        } catch (e: Exception) {
            Timber.d(e)
            // A 400 response carries the error message in its JSON body
            if (e is HttpException && e.code() == 400) {
                try {
                    val json = e.response()?.errorBody()?.string()
                    // A missing body rethrows e into the inner catch, which falls back to
                    // e.message. For example, the body {"message":"Bad code"} yields
                    // ResultError("Bad code").
                    val jsonObject = json?.let { JSONObject(it) } ?: throw e
                    // getString throws if the key is absent, which also leads to the e.message
                    // fallback.
                    val message = jsonObject.getString("message")
                    OperationResult.ResultError(message)
                } catch (ex: Exception) {
                    OperationResult.ResultError(e.message)
                }
            } else {
                // Any error other than a 400 is mapped by fromException.
                OperationResult.fromException(e)
            }
        }
    }

    companion object
}
