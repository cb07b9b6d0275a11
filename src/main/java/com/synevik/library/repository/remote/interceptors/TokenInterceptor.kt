/*
 * Puts the token from SecureRepository into the Authorization header of each request. The token is
 * read again on every intercept, so a token stored after login is used by the next request without
 * rebuilding the client.
 */
package com.synevik.library.repository.remote.interceptors

import com.synevik.library.repository.storage.local.token.SecureRepository
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

internal class TokenInterceptor(private val secureRepository: SecureRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = secureRepository.getToken()

        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        val newRequestBuilder = request.newBuilder().apply {
            // The header value is the token's toString(); a null token still sends an
            // Authorization header, but with an empty value.
            addHeader("Authorization", token?.toString() ?: "")
            method(request.method, request.body)
        }

        val newRequest = newRequestBuilder.build()
        return chain.proceed(newRequest)
    }
}
