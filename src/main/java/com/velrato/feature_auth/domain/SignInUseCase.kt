/*
 * Completes sign-in once an auth token is held: the user is updated on the server, temporary user
 * data is replaced by the real account, and phones and purchases are loaded before success is
 * reported. Work the caller need not wait for is started on the app-wide scope. An exception other
 * than cancellation in any awaited step logs the user out and comes back as a failed
 * OperationResult rather than being thrown.
 */
package com.velrato.feature_auth.domain

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_billing.domain.RequestInAppsUseCase
import com.velrato.rep_coupons.domain.RefreshCouponsUseCase
import com.velrato.rep_second_phone.domain.FetchVerificationNumbersUseCase
import com.velrato.rep_second_phone.domain.entity.PhoneValidity
import com.velrato.rep_second_phone.domain.usecases.LoadUserPhonesPageUseCase
import com.velrato.rep_user.domain.ClearTempUserDataUseCase
import com.velrato.rep_user.domain.GetCallAccessTokensUseCase
import com.velrato.rep_user.domain.RefreshMessagingTokenUseCase
import com.velrato.rep_user.domain.SyncOfflineNamesUseCase
import com.velrato.rep_user.domain.UserNetworkService
import com.velrato.rep_user.domain.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignInUseCase @Inject constructor(
    private val userNetworkService: UserNetworkService,
    private val userRepository: UserRepository,
    private val refreshMessagingTokenUseCase: RefreshMessagingTokenUseCase,
    private val getCallAccessTokensUseCase: GetCallAccessTokensUseCase,
    private val appScope: CoroutineScope,
    private val requestInAppsUseCase: RequestInAppsUseCase,
    private val syncOfflineNamesUseCase: SyncOfflineNamesUseCase,
    private val clearTempUserDataUseCase: ClearTempUserDataUseCase,
    private val refreshCouponsUseCase: RefreshCouponsUseCase,
    private val fetchVerificationNumbersUseCase: FetchVerificationNumbersUseCase,
    private val loadUserPhonesPageUseCase: LoadUserPhonesPageUseCase
) {
    /**
     * Switches to the IO dispatcher, so callers may call it from the main thread.
     */
    suspend fun signIn(authToken: String, firebaseUid: String, email: String, deviceId: String) = withContext(Dispatchers.IO) {
        try {
            val user = userNetworkService.updateUser(firebaseUid, email, deviceId, authToken)
            // Temporary data is cleared only after updateUser returns, so a failed server call
            // leaves it untouched.
            val tempUserRepository = clearTempUserDataUseCase.tempUserRepository
            tempUserRepository.clearToken()
            tempUserRepository.clearSuccessPurchase()
            // The token and user are saved before any of the follow-up loads below run.
            userRepository.saveAuthToken(authToken, UserRepository.AuthProvider.Firebase)
            userRepository.updateUserData(user)

            // Both first pages, active and expired, are awaited in turn, and a failure in either
            // one reaches the catch block.
            loadUserPhonesPageUseCase.loadFirstPage(PhoneValidity.Active)
            loadUserPhonesPageUseCase.loadFirstPage(PhoneValidity.Expired)

            requestInAppsUseCase.requestInApps()
            // Remaining refreshes run in the app scope without delaying the result
            appScope.launch {
                refreshMessagingTokenUseCase.refreshIfNeeded()
                getCallAccessTokensUseCase.refreshIncomingTokensIfEmpty(true)
                syncOfflineNamesUseCase.sync()
                refreshCouponsUseCase.updateCoupons()
                fetchVerificationNumbersUseCase.fetchVerificationNumbers()
            }
            OperationResult.ResultSuccess(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Called whenever any awaited step fails, even before anything has been saved.
            userRepository.logout()
            e.printStackTrace()
            OperationResult.fromException(e)
        }
    }

}
