/*
 * Sends requests with no-cache while an internet-capable network is reported. When there is no
 * such network, a 5xx reply or any exception, it reissues the request as cache-only, accepting
 * copies up to a day stale. If there is no cached copy, OkHttp answers only-if-cached with a 504.
 */
package com.velrato.core_network.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import okhttp3.Interceptor
import okhttp3.Response

internal class CacheInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val isOnline = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

            if (isOnline) {
                request = request.newBuilder()
                    .header("Cache-Control", "no-cache")
                    .build()
                val response = chain.proceed(request)
                if (response.code in 500..599) {
                    // The failed response is closed before proceed is called a second time.
                    response.close()
                    tryCacheFallback(chain, request)
                } else {
                    response
                }
            } else {
                tryCacheFallback(chain, request)
            }
        } catch (e: Exception) {
            // request may already carry no-cache here; header() in the fallback replaces it.
            tryCacheFallback(chain, request)
        }
    }

    private fun tryCacheFallback(chain: Interceptor.Chain, request: okhttp3.Request): Response =
        chain.proceed(
            request.newBuilder()
                .header("Cache-Control", "public, only-if-cached, max-stale=$MAX_STALE")
                .build(),
        )

    companion object {
        // In seconds; 86400 is one day.
        private const val MAX_STALE = 86400
    }
}
