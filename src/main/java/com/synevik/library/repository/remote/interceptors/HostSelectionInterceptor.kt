/*
 * An OkHttp interceptor that swaps a placeholder token in every request URL for the domain held by
 * DomainRepository and adds fixed SDK headers before passing the request on. Both failure paths
 * throw IOException, which ends the call before any network work.
 */
package com.synevik.library.repository.remote.interceptors

import com.synevik.library.repository.storage.local.domain.DomainRepository
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

internal class HostSelectionInterceptor(private val domainRepository: DomainRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        chain as RealInterceptorChain

        val originalRequest = chain.request()

        // A missing domain fails the request here, so the domain must be stored before the first
        // call goes out.
        val domain = domainRepository.get() ?: throw IOException("wrong domain: null")

        val originalUrlHolder = originalRequest.url.toString()
        val urlToReplace = "_dps_"

        // String.replace changes every occurrence of the token anywhere in the URL text, including
        // path or query, not only the host.
        val newUrlString = originalUrlHolder.replace(urlToReplace, domain)
        // toHttpUrlOrNull returns null when the substituted text is not a valid HTTP or HTTPS URL,
        // and that null becomes an IOException.
        val newUrl = newUrlString.toHttpUrlOrNull() ?: throw IOException("wrong domain: $newUrlString")

        val newRequestBuilder = originalRequest.newBuilder().apply {
            // addHeader appends, so a header of the same name already on the request is kept
            // alongside the new one.
            setupHeaders()
            url(newUrl)
        }
        val newRequest = newRequestBuilder.build()

        return chain.proceed(newRequest)
    }

    private fun Request.Builder.setupHeaders() {
        addHeader("SDK-Version", "3.4.7")
        addHeader("User-Agent", "SDK android")
        addHeader("Connection", "close") // Turn-off connection keep-alive
    }
}
