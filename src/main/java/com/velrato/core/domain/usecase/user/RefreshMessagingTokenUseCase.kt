package com.velrato.core.domain.usecase.user

import app.repository2.SessionStore

class RefreshMessagingTokenUseCase(
    private val pushMessagingRepository: SessionStore
) {

    suspend fun refreshIfNeeded() {
        val messageToken = pushMessagingRepository.refreshToken()
        sendTokenToServerIfNeeded(messageToken)
    }

    suspend fun sendTokenToServerIfNeeded(token: String?) {
        // Null, empty and already-stored tokens are skipped, so repeated calls do not resend the
        // same token.
        if (token.isNullOrEmpty()) return
        if (token == pushMessagingRepository.getToken()) return

        // send to server and save locally if success
        if (pushMessagingRepository.saveToken(token)) {
            // setRegion runs only when saveToken reports success.
            pushMessagingRepository.setRegion(token)
        }
    }

    suspend fun updateIfNeeded(newToken: String) {
        val refreshToken = pushMessagingRepository.refreshToken()
        // If the incoming token equals the stored one, nothing is stored or sent.
        if (newToken == pushMessagingRepository.getToken()) return

        pushMessagingRepository.setUserId(newToken)
        sendTokenToServerIfNeeded(newToken)
    }

}
