/*
 * Adds auth headers to each outgoing request: intercept copies the request into a builder,
 * addAuthHeaders fills it, and the copy proceeds down the chain.
 */
package com.velrato.core_network.data

import app.api.AuthTokenStorage
import app.api.TokenResult
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(
    private val authTokenProvider: AuthTokenStorage,
    private val lock: AuthRefreshLock,
) : Interceptor {

    private fun addAuthHeaders(request: Request, requestBuilder: Request.Builder) {
        // Requests that already carry an X-firebase or X-Binance-Auth-Token header skip the session token.
        val managedByCaller = request.header("X-firebase") != null
                || request.header("X-Binance-Auth-Token") != null
        if (!managedByCaller) {
            // The refresh state is read inside lock.read; a Token supplies its own header name and
            // value, while NoSession lets the request go out without one.
            when (val result = lock.read { authTokenProvider.getRefreshState() }) {
                is TokenResult.Token -> {
                    requestBuilder.header(result.header, result.value)
                }
                TokenResult.NoSession -> Unit
                // Thrown as IOException so the call fails as an I/O error, which
                // mapThrowableToResult turns into NetworkFailure.
                TokenResult.NetworkError -> throw IOException("auth token: network")
                is TokenResult.Failed -> throw IOException("auth token: failed")
            }
        }

        // Added even to caller-managed requests, but only when getToken returns a non-blank value.
        authTokenProvider.getToken()?.ifBlank { null }?.let {
            requestBuilder.header("X-system-auth-token", it)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val authorizedRequest = request.newBuilder().apply {
            addAuthHeaders(request, this)
        }.build()

        return chain.proceed(authorizedRequest)
    }
}
