/*
 * Resolves the auth header for requests from the locally stored session, choosing by the session's
 * provider number. Provider 1 sends stored Telegram init data. Provider 2 sends a stored Binance
 * token, or refreshes it over the network with a blocking call. Any other provider checks the
 * cached Firebase user and then fetches an ID token. Session expiry is logged through `report` and
 * pushed into a buffered channel, which is exposed as a flow.
 */
package com.velrato.core.data.auth

import app.api.TokenResult
import com.velrato.core.data.datasource.local.AuthSessionLocalDataSource
import app.dto.IdTokenResult
import app.dto.FirebaseUserDto
import app.auth.AuthSessionManager
import com.velrato.core.data.datasource.remote.impl.AuthRefreshRemoteDataSourceImpl
import com.velrato.core_network.data.entity.ApiResult
import app.data.remote.SessionService
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

internal class AuthSessionManagerImpl(
    private val authSessionLocalDataSource: AuthSessionLocalDataSource,
    private val firebaseAuthDataSource: SessionService,
    private val authRefreshRemoteDataSource: AuthRefreshRemoteDataSourceImpl,
    /** Reports a line to the crash log (the app's crash reporter). */
    private val report: (String) -> Unit,
) : AuthSessionManager {

    /**
     * When this time runs out, `withTimeoutOrNull` returns null, and `binanceToken` maps that to
     * `NetworkError`.
     */
    private val binanceTokenTimeout = 30.seconds
    /**
     * `trySend` never suspends; when the buffer is full the send fails and the ignored result
     * means the reason is dropped.
     */
    private val sessionExpiredChannel = Channel<String>(Channel.BUFFERED)

    /**
     * Reads the stored session on every access, so the value reflects the latest update.
     */
    override val accessToken: String?
        get() = authSessionLocalDataSource.getSession().token

    /**
     * `receiveAsFlow` hands each reason to only one collector, even when several collectors are
     * active.
     */
    override val sessionExpiredEvents: Flow<String> = sessionExpiredChannel.receiveAsFlow()

    override val authHeader: TokenResult
        get() = resolveAuthHeader(refresh = false)

    /**
     * A refresh makes a Binance session call the network and makes a Firebase session request a
     * forced token refresh.
     */
    override fun refreshAuthHeader(): TokenResult = resolveAuthHeader(refresh = true)

    override fun expireSession(reason: String, path: String?) = notifySessionExpired(reason, path)

    override fun notifySessionExpired(reason: String, path: String?) {
        report(
            "Session expired: $reason, path: ${path ?: "none"}"
        )
        sessionExpiredChannel.trySend(reason)
    }

    // Blocking: the Binance token refresh runs inside runBlocking.
    private fun resolveAuthHeader(refresh: Boolean): TokenResult {
        // The session is read once, so every branch below works from this one snapshot.
        val session = authSessionLocalDataSource.getSession()
        return when (session.provider) {
            // Telegram session
            1 -> {
                val initData = session.tempUserToken
                if (initData == null) TokenResult.NoSession
                else TokenResult.Token("X-telegram", initData)
            }
            // Binance session
            2 -> if (refresh) binanceToken(session.binanceRefreshToken) else {
                // Without a refresh, the stored token is sent as-is with no network call.
                val token = session.tempUserToken
                if (token == null) { TokenResult.NoSession } else TokenResult.Token("X-Binance-Auth-Token", token)
            }
            // Any other provider value is treated as a Firebase session.
            else -> {
                val expectedUid = session.adoptedFirebaseUid
                val user: FirebaseUserDto? = firebaseAuthDataSource.getCachedUser()
                // The check needs the cached user, a matching adopted UID and a verified email;
                // for example, a signed-in user whose UID differs from the adopted one gets
                // `NoSession`.
                if (user == null || user.uid != expectedUid || !user.emailVerified) {
                    TokenResult.NoSession
                } else {
                    when (val r = firebaseAuthDataSource.fetchIdToken(refresh)) {
                        is IdTokenResult.Token -> TokenResult.Token("X-firebase", r.value)
                        IdTokenResult.NoSession -> TokenResult.NoSession
                        IdTokenResult.NetworkError -> TokenResult.NetworkError
                        is IdTokenResult.Failed -> TokenResult.Failed(r.reason)
                    }
                }
            }
        }
    }

    private fun binanceToken(storedRefreshToken: String?): TokenResult {
        // A missing refresh token returns `Failed` rather than `NoSession`, and no request is
        // made.
        val refreshToken = storedRefreshToken ?: return TokenResult.Failed("no binance refresh token")
        // `runBlocking` blocks the calling thread until the refresh finishes or the 30-second
        // timeout elapses.
        val result = runBlocking {
            withTimeoutOrNull(binanceTokenTimeout) {
                authRefreshRemoteDataSource.refreshBinance(refreshToken)
            }
        }
        return when (result) {
            null -> TokenResult.NetworkError
            is ApiResult.Success -> {
                // Store the new access token only while the session still holds this refresh token.
                var updated = false
                // This is a compare-then-write: if the stored refresh token changed while the
                // request ran, the fetched access token is discarded and `NoSession` is returned.
                authSessionLocalDataSource.update { current ->
                    if (current.binanceRefreshToken == refreshToken) {
                        updated = true
                        current.copy(tempUserToken = result.data.accessToken)
                    } else {
                        current
                    }
                }
                if (!updated) {
                    TokenResult.NoSession
                } else {
                    TokenResult.Token("X-Binance-Auth-Token", result.data.accessToken)
                }
            }
            is ApiResult.NetworkError -> TokenResult.NetworkError
            is ApiResult.ApiError -> TokenResult.Failed("binance refresh ${result.status}: ${result.message}")
            is ApiResult.UnknownError -> TokenResult.Failed(result.exception.message ?: result.exception.javaClass.simpleName)
        }
    }
}
