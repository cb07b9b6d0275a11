package com.velrato.feature_auth.data.telegram

import com.velrato.feature_auth.domain.telegram.TelegramSignInRepository
import com.velrato.rep_user.domain.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TelegramSignInRepositoryImpl(
    private val userRepository: UserRepository,
    appScope: CoroutineScope
) : TelegramSignInRepository {

    /**
     * Held only in memory; null means no session, and saveSession(null) clears it.
     */
    private var session: Pair<Long, String>? = null

    override val telegramSession get() = session
    override fun saveSession(session: Pair<Long, String>?) {
        this.session = session
    }

    init {
        // Any login state change invalidates the stored session
        appScope.launch {
            // Runs for appScope's lifetime, and the emitted value is ignored, so even a repeated
            // state clears the pair.
            userRepository.events.collect {
                session = null
            }
        }
    }
}
