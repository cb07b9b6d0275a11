/*
 * Hands each request to exactly one of two logging interceptors, chosen by the request's encoded
 * URL path.
 */
package com.velrato.core_network.data

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Routes logging per-endpoint: [redacted] when the path is sensitive,
 * [full] otherwise.
 */
class SensitiveResponseLoggingInterceptor(
    private val full: HttpLoggingInterceptor,
    private val redacted: HttpLoggingInterceptor,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        (if (isSensitive(chain.request().url.encodedPath)) redacted else full)
            .intercept(chain)

    companion object {
        // A prefix match, so subpaths also count as sensitive; encodedPath never includes the
        // query string.
        fun isSensitive(encodedPath: String): Boolean =
            encodedPath.startsWith("/v9/support/subject-token")
    }
}
