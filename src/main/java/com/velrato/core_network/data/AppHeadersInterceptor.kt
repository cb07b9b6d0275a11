/*
 * Adds identity, device, locale and token headers to each request before passing it down the
 * chain. The token is the SHA-256 hex digest of the user id, the current millisecond timestamp and
 * a fixed suffix, so it changes on every request.
 */
package com.velrato.core_network.data

import android.os.Build
import app.api.UserIdentity
import okhttp3.Interceptor
import okhttp3.Response
import java.security.MessageDigest
import java.util.Locale

internal class AppHeadersInterceptor(private val headerTokenProvider: UserIdentity) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val identifier = headerTokenProvider.userId
        val appsFlyerId = headerTokenProvider.appsFlyerUID
        // The same ts string feeds both the token and X-timestamp, so the two headers always
        // agree.
        val ts = System.currentTimeMillis().toString()
        val tokenSrc = "$identifier $ts YOUR_TOKEN_SECRET"
        val token = encodeToken(tokenSrc)
        val lang = Locale.getDefault().language
        val agent = sanitizeHeaderValue("${Build.MANUFACTURER} ${Build.MODEL}")

        val request = chain.request().newBuilder().apply {
            header("X-identifier", identifier)
            header("X-agent", agent)
            header("X-timestamp", ts)
            header("X-token", token)
            header("X-language", lang)
            header("Accept", "application/json")
            header("X-android-build", 40440L.toString())
            header("X-appsflyer-id", appsFlyerId)
        }.build()

        return chain.proceed(request)
    }

    /**
     * Each byte becomes two lowercase hex digits, giving a 64-character string.
     */
    private fun encodeToken(source: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest(source.toByteArray())
            .fold("") { str, it -> str + "%02x".format(it) }

    /**
     * Keeps header values to printable ASCII: superscript digits become plain digits and any other
     * character outside 32..126 becomes '_'; for example "Acme Ω²" gives "Acme _2".
     */
    private fun sanitizeHeaderValue(value: String): String =
        value.replace("²", "2")
            .replace("³", "3")
            .map { if (it.code in 32..126) it else '_' }
            .joinToString("")
            .trim()
}
