/*
 * Reports failed HTTP responses to Crashlytics once the call has completed, and returns the
 * response unchanged down the chain.
 */
package network

import com.velrato.core_network.data.SensitiveResponseLoggingInterceptor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Response

class HttpErrorReportingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val code = response.code
        val request = response.request
        if (code in 400..599) {
            // Only 400–599 codes are reported, and 401 and paths that
            // SensitiveResponseLoggingInterceptor flags are skipped. For example, a 500 on a
            // non-sensitive path is recorded with its full URL.
            if (code != 401 && !SensitiveResponseLoggingInterceptor.isSensitive(request.url.encodedPath)) {
                FirebaseCrashlytics.getInstance().recordException(Throwable("Http error code $code url: ${request.url}"))
            }
        }
        return response
    }
}
