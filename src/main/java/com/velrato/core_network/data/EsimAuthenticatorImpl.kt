/*
 * Answers OkHttp 401 replies by retrying with a token from AuthTokenStorage, under the write lock
 * so only one thread refreshes at a time. The attempt count rides on the request as an AuthAttempt
 * tag, so a retry that fails again resumes counting instead of starting over. Returning null hands
 * the 401 back to the caller.
 */
package com.velrato.core_network.data

import app.api.AuthTokenStorage
import app.api.TokenResult
import timber.log.Timber
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.io.IOException

class EsimAuthenticatorImpl(
    private val authTokenProvider: AuthTokenStorage,
    private val lock: AuthRefreshLock,
    private val sleep: (Long) -> Unit = Thread::sleep,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        val path = request.url.encodedPath
        Timber.i("401 received for $path")

        if (NON_REFRESHABLE_PATHS.any(path::contains)) return null

        // Only requests that carried a known auth header can be refreshed; the first non-empty one
        // is the header that gets swapped.
        val headerName = AUTH_HEADERS.firstOrNull { !request.header(it).isNullOrEmpty() } ?: return null
        val headerValue = request.header(headerName)
        val currentAttempt = request.tag(AuthAttempt::class.java)
        val prevAttempts = currentAttempt?.number ?: 0

        // A stored token for a different header means the request's auth scheme no longer matches,
        // so the request is not retried.
        return lock.write {
            val current = authTokenProvider.refreshState
            (current as? TokenResult.Token)?.let { t ->
                if (t.header != headerName) return@write null
            }

            // On a first 401, a stored token that differs from the one sent means another thread
            // already refreshed while this one waited, so that token is reused without a new
            // refresh.
            if (currentAttempt == null) {
                (current as? TokenResult.Token)?.let { t ->
                    if (t.value != headerValue) return@write request.retry(headerName, t, AuthAttempt(0, shortcut = true))
                }
            }

            var lastError = "401 after refresh"
            for (i in prevAttempts until MAX_ATTEMPTS) {
                // Linear backoff: i=1 waits 1 s and i=2 waits 2 s. A request tagged with 3 resumes
                // at i=3, so all retries of one request share six attempts.
                if (i > 0) sleep(1000L * i)
                when (val r = authTokenProvider.accessState) {
                    is TokenResult.Token -> return@write request.retry(headerName, r, AuthAttempt(i + 1))
                    // Thrown so the call fails as an I/O error instead of returning a plain 401.
                    TokenResult.NetworkError -> throw IOException("auth refresh: network")
                    TokenResult.NoSession -> return@write null
                    is TokenResult.Failed -> lastError = r.reason
                }
            }
            // Reached after every attempt returned Failed; the last reason and the path are passed
            // on before giving up.
            authTokenProvider.saveTokens("refresh exhausted: $lastError", path)
            null
        }
    }

    private fun Request.retry(header: String, t: TokenResult.Token, tag: AuthAttempt): Request =
        newBuilder().removeHeader(header).header(t.header, t.value).tag(AuthAttempt::class.java, tag).build()

    private companion object {
        val AUTH_HEADERS = listOf("X-firebase", "X-telegram", "X-Binance-Auth-Token")
        val NON_REFRESHABLE_PATHS = listOf(
            "/client-logs", "/v9/auth/email-verification/", "/v9/support/subject-token",
        )
        const val MAX_ATTEMPTS = 6
    }
}
