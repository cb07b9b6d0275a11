package app.auth

import app.api.TokenResult
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in session as the auth layer sees it (implemented by AuthSessionManagerImpl): the
 * stored access token, the auth header to send (refreshed on demand), and the events that report
 * an expired session with its reason.
 */
internal interface AuthSessionManager {
    val accessToken: String?

    val sessionExpiredEvents: Flow<String>

    val authHeader: TokenResult

    fun refreshAuthHeader(): TokenResult

    fun expireSession(reason: String, path: String?)

    fun notifySessionExpired(reason: String, path: String?)
}
