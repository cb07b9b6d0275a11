/*
 * Clears the signed-in user's state across many repositories and the call managers, either when
 * called or automatically when the auth token turns invalid. The init block starts a collector in
 * the app-wide scope. Because the class is a singleton, one watcher follows the token status for
 * as long as that scope lives. The logout method can first fire a background push-token
 * unregistration and wait briefly. It then resets the stores one after another, with the user
 * repository first.
 */
package com.velrato.rep_user.domain

import com.velrato.core.domain.provider.CallManagersList
import com.velrato.core_network.domain.AuthTokenStatusManager
import com.velrato.rep_coupons.domain.CouponsRepository
import com.velrato.rep_notifications.domain.NotificationsRepository
import com.velrato.rep_profile.domain.UserProfilesRepository
import com.velrato.rep_second_phone.domain.SecondPhonesRepository
import com.velrato.rep_second_phone.domain.VerificationNumbersRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class LogoutUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val phonesRepository: SecondPhonesRepository,
    private val userProfilesRepository: UserProfilesRepository,
    private val pushMessagingRepository: PushMessagingRepository,
    private val notificationsRepository: NotificationsRepository,
    private val pushMessagingNetworkService: PushMessagingNetworkService,
    private val callManagers: CallManagersList,
    private val appScope: CoroutineScope,
    private val authTokenStatusManager: AuthTokenStatusManager,
    private val couponsRepository: CouponsRepository,
    private val verificationNumbersRepository: VerificationNumbersRepository,
    private val callAccessTokensRepository: CallAccessTokensRepository
) {
    init {
        // Log out automatically once the auth token becomes invalid
        appScope.launch {
            authTokenStatusManager.tokenStatusFlow.collect {
                if (it == AuthTokenStatusManager.TokenStatus.Invalid) {
                    // The automatic path passes false, so it neither launches the unregister
                    // request nor waits 500 ms before cleaning up.
                    logout(unregisterPushToken = false)
                }
            }
        }
    }

    suspend fun logout(unregisterPushToken: Boolean = true) {
        if (unregisterPushToken) {
            // This runs as a separate coroutine in appScope and is never awaited, so a slow or
            // failing request cannot hold up the local cleanup. Any exception is only logged.
            appScope.launch {
                try {
                    pushMessagingNetworkService.unregisterToken(token = null)
                } catch (e: Exception) {
                    Timber.d(e)
                }
            }
            // The launched unregister call gets a 500 ms head start before the user repository
            // logs out. It may still be running when the rest of the cleanup goes on.
            delay(500)
        }
        userRepository.logout()
        phonesRepository.loadPhones()
        userProfilesRepository.fetchProfiles()
        verificationNumbersRepository.saveVerificationNumbers(emptyList())
        couponsRepository.clearCoupons()
        notificationsRepository.setNotificationsCount(0)
        callManagers.logout()
        pushMessagingRepository.clearToken()
        callAccessTokensRepository.resetTokens(null)
    }
}
