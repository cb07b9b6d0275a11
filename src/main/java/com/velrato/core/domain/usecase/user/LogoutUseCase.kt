/*
 * Logs the user out by calling each repository's logout or reset in a fixed sequence, and
 * optionally clears review mode both before and after the auth logouts. The steps run one after
 * another in the caller's coroutine, so an exception from any step skips every step after it.
 */
package com.velrato.core.domain.usecase.user

import com.velrato.core.domain.provider.CallManagersList
import com.velrato.core.domain.repository.UserRepository
import com.velrato.core.domain.usecase.review.ClearReviewModeUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.repository2.AccountRepository
import app.repository2.AuthSession
import app.repository2.IntSetting
import app.repository2.ItemRepository
import app.repository2.MessageRepository
import app.repository2.PhoneRepository
import app.repository2.SessionStore
import app.repository2.VerificationRepository

class LogoutUseCase(
    private val userRepository: UserRepository,
    private val authRepository: AuthSession,
    private val phonesRepository: PhoneRepository,
    private val profilesRepository: AccountRepository,
    private val pushMessagingRepository: SessionStore,
    private val notificationsRepository: IntSetting,
    private val callManagers: CallManagersList,
    private val appScope: CoroutineScope,
    private val verificationNumbersRepository: VerificationRepository,
    private val callAccessTokensRepository: MessageRepository,
    private val bonusNumberRepository: ItemRepository,
    private val clearReviewModeUseCase: ClearReviewModeUseCase
) {
    suspend fun logout(clearReviewMode: Boolean) {
        if (clearReviewMode) {
            // Launched in appScope, this pass is not awaited. The 500 ms delay only gives it time
            // to run, and a failure in it goes to appScope rather than to the caller of logout.
            appScope.launch {
                clearReviewModeUseCase(Unit)
            }
            delay(500)
        }

        userRepository.logout()
        authRepository.logout()
        // This runs only when clearReviewMode is set, after the earlier
        // background pass.
        if (clearReviewMode) {
            clearReviewModeUseCase(Unit)
        }

        // The phone and profile caches are cleared after both logouts above.
        phonesRepository.clearCache()

        profilesRepository.clearCache()
        // The remaining state is reset in turn: verification numbers, the notification count set
        // to 0, call managers, the push session, the stored conversation and announcements.
        verificationNumbersRepository.clear()
        notificationsRepository.setNotificationsCount(0)
        callManagers.logout()
        pushMessagingRepository.clearSession()

        callAccessTokensRepository.setConversation(null)

        bonusNumberRepository.resetAnnouncements()
    }
}
