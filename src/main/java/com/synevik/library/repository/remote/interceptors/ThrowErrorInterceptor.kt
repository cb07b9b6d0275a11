/*
 * An OkHttp interceptor that throws instead of returning a response, so no later interceptor or
 * network call runs.
 */
package com.synevik.library.repository.remote.interceptors

import okhttp3.Interceptor
import okhttp3.Response

internal class ThrowErrorInterceptor : Interceptor {

    // Fails every request that reaches it
    override fun intercept(chain: Interceptor.Chain): Response {
        throw NullPointerException()
    }

}
