/*
 * Exchanges a Binance code for user data plus two strings, and fetches user data by provider ID.
 */
package com.velrato.feature_auth.domain.binance

import com.velrato.rep_user.domain.UserData

interface BinanceSignInNetworkService {
    suspend fun signInWithCode(accessToken: String): Pair<UserData, Pair<String, String>>

    suspend fun fetchUserData(providerUserId: String): UserData
}
