/*
 * Adds a product and secret Authorization header, plus a Session-Token header when a session token
 * exists, to each request before it continues down the chain. All values are read from
 * SecureRepository on every call, so changes there apply to the next request.
 */
package com.synevik.library.repository.remote.interceptors

import com.synevik.library.repository.storage.local.token.SecureRepository
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

internal class KbRegistrationInterceptor(private val secureRepository: SecureRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()

        val initModel = secureRepository.getInitModel()
        // With no init model the header is still sent, as product="0" with an empty secret.
        val orgId = initModel?.getProductId() ?: 0
        val secret = secureRepository.getInitModel()?.getSecret() ?: ""
        val bearerHeader = "Bearer product=\"$orgId\" secret=\"$secret\""

        val newRequestBuilder = request.newBuilder().apply {
            addHeader("Authorization", bearerHeader)
            // Re-sets the request's own method and body, so neither changes.
            method(request.method, request.body)

            val token = secureRepository.getSessionToken()
            // The Session-Token header is added only when the stored token is non-null.
            token?.let {
                addHeader("Session-Token", token)
            }
        }

        val newRequest = newRequestBuilder.build()
        return chain.proceed(newRequest)
    }

}
