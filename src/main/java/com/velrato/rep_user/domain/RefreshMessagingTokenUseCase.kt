/*
 * Keeps the push messaging token in step: both public methods fetch the current token from the
 * repository on the IO dispatcher, and a non-empty token that differs from the repository's stored
 * one is passed to the network service's unregisterToken and then recorded as pending.
 */
package com.velrato.rep_user.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshMessagingTokenUseCase(
    private val pushMessagingRepository: PushMessagingRepository,
    private val pushMessagingNetworkService: PushMessagingNetworkService
) {

    private suspend fun sendTokenToServerIfNeeded(newToken: String?) {
        // Null or empty tokens are dropped before any repository or network call.
        if (newToken.isNullOrEmpty()) return

        withContext(Dispatchers.IO) {
            try {
                // A token equal to the last sent one is skipped, and this return leaves only the
                // withContext block.
                if (newToken == pushMessagingRepository.getLastSentToken()) return@withContext

                pushMessagingNetworkService.unregisterToken(newToken)
                // Reached only after unregisterToken returns without throwing.
                pushMessagingRepository.setPendingToken(newToken)

            } catch (e: Exception) {
                // Failures are printed and swallowed, so callers never see an exception from this
                // step.
                e.printStackTrace()
            }
        }
    }

    suspend fun refreshIfNeeded() {
        withContext(Dispatchers.IO) {
            val currentToken = pushMessagingRepository.fetchToken()
            sendTokenToServerIfNeeded(currentToken)
        }
    }

    suspend fun updateIfNeeded(token: String) {
        withContext(Dispatchers.IO) {
            val currentToken = pushMessagingRepository.fetchToken()
            // A null fetched token counts as different, so the given token is saved and sent on.
            if (token != currentToken) {
                pushMessagingRepository.saveToken(token)
                sendTokenToServerIfNeeded(token)
            }
        }
    }
}
