/*
 * Fetches a session string, then exchanges it for user data and an auth token.
 */
package com.velrato.feature_auth.domain.telegram

import com.velrato.rep_user.domain.UserData

interface TelegramSignInNetworkService {
    suspend fun fetchSession(): String
    suspend fun authenticate(session: String): Pair<UserData, String>
}
