/*
 * Wraps the API service's Binance sign-in and merge calls, turning their responses into user data
 * and session tokens. Each method throws a plain Exception when the response data, the user or the
 * Binance session is null, so callers get either a complete result or a failure.
 */
package com.velrato.feature_auth.data.binance

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.AuthBody
import com.velrato.core_network.data.body.UpdateTokenBody
import com.velrato.feature_auth.domain.binance.BinanceSignInNetworkService
import com.velrato.rep_user.domain.UserData
import com.velrato.rep_user.domain.fromJson

class BinanceSignInNetworkServiceImpl(
    private val api: EsimApiService
) : BinanceSignInNetworkService {

    /**
     * Returns the user paired with the access token and then the refresh token, in that order.
     */
    override suspend fun signInWithCode(code: String): Pair<UserData, Pair<String, String>> {
        val resp = api.binanceAuth(AuthBody.BinanceAuthBody(code)).data
            ?: throw Exception("Empty binance auth data exception")

        val user = resp.user ?: throw Exception("Empty binance auth data exception")
        val session = resp.binanceSession ?: throw Exception("Empty binance auth data exception")

        val accessToken = session.accessToken ?: throw Exception("Empty binance auth data exception")
        val refreshToken = session.refreshToken ?: throw Exception("Empty binance auth data exception")
        return user.fromJson(null) to (accessToken to refreshToken)
    }

    /**
     * Reads only the user from the merge response.
     */
    override suspend fun fetchUserData(binanceAccessToken: String): UserData {
        val resp = api.mergeWithBinance(binanceAccessToken).data
            ?: throw Exception("Empty binance merge data exception")

        val user = resp.user ?: throw Exception("Empty binance merge data exception")
        return user.fromJson(null)
    }

    /**
     * Sends a token body holding null and returns the new access token and then the refresh token.
     */
    private suspend fun updateToken(): Pair<String, String> {
        val resp = api.updateBinanceToken(UpdateTokenBody.BinanceTokenBody(null)).data
            ?: throw Exception("Empty binance auth data exception")

        val session = resp.binanceSession ?: throw Exception("Empty binance auth data exception")
        return session.accessToken to session.refreshToken
    }
}
