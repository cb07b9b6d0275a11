package com.velrato.feature_auth.data.telegram

import app.pairs.PairSource
import com.velrato.core.domain.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TelegramSignInRepositoryImpl(
    private val userRepository: UserRepository,
    appScope: CoroutineScope
) : PairSource {

    /**
     * Held only in memory; null means no session, and setPair(null) clears it.
     */
    private var session: Pair<Long, String>? = null

    override fun getPair() = session
    override fun setPair(pair: Pair<Long, String>?) {
        session = pair
    }

    init {
        // Any login state change invalidates the stored session
        appScope.launch {
            // Runs for appScope's lifetime, and the emitted value is ignored, so even a repeated
            // state clears the pair.
            userRepository.observeLoginState().collect {
                session = null
            }
        }
    }
}
