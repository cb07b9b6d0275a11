/*
 * Adds a Bearer Authorization header built from the stored product id and secret to each outgoing
 * request. It does the same as KbRegistrationInterceptor without the Session-Token header, and it
 * reads the values again on every request.
 */
package com.synevik.library.repository.remote.interceptors

import com.synevik.library.repository.storage.local.token.SecureRepository
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

internal class RegistrationInterceptor(private val secureRepository: SecureRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()

        val initModel = secureRepository.getInitModel()
        // A null init model gives product 0 and an empty secret, and the header is still added.
        val orgId = initModel?.getProductId() ?: 0
        val secret = secureRepository.getInitModel()?.getSecret() ?: ""
        val bearerHeader = "Bearer product=\"$orgId\" secret=\"$secret\""

        val newRequestBuilder = request.newBuilder().apply {
            addHeader("Authorization", bearerHeader)
            // Passes the original method and body back, leaving both unchanged.
            method(request.method, request.body)
        }

        val newRequest = newRequestBuilder.build()
        return chain.proceed(newRequest)
    }

}
