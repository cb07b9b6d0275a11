/*
 * Wraps the two API calls used for Telegram sign-in: fetchSession obtains a session id, and
 * authenticate exchanges that id for the user and a token. Neither method catches errors, so
 * network failures and the explicit missing-data exceptions both reach the caller.
 */
package com.velrato.feature_auth.data.telegram

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.AuthBody
import com.velrato.core_network.data.body.GetTelegramSessionBody
import com.velrato.feature_auth.domain.telegram.TelegramSignInNetworkService
import com.velrato.rep_user.domain.UserData
import com.velrato.rep_user.domain.fromJson

class TelegramSignInNetworkServiceImpl(
    private val api: EsimApiService
) : TelegramSignInNetworkService {
    override suspend fun fetchSession(): String {
        val response = api.getTelegramLoginSession(
            GetTelegramSessionBody(0L)
        )

        // A response whose data or sessionId is null counts as a failure and throws, instead of
        // returning an empty string.
        return response.data?.sessionId ?: throw Exception("Empty session id")
    }

    /**
     * Returns the user and then the Telegram auth token; missing data, user or token throws.
     */
    override suspend fun authenticate(session: String): Pair<UserData, String> {
        val data = api.telegramAuth(AuthBody.TelegramAuthBody(session)).data
            ?: throw Exception("Empty tg auth data exception")
        val user = data.user
        val token = user.telegramAuthToken ?: throw Exception("Response tg token is empty")

        return user.fromJson(null) to token
    }
}
