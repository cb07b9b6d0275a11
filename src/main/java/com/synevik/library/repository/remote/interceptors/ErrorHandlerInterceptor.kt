/*
 * Wraps each OkHttp call so failures come back as responses rather than exceptions. Successful
 * responses pass through untouched. A failed response is rebuilt with its body text as the HTTP
 * message and a brace-wrapped body. Any thrown exception becomes a synthetic response with code
 * 999.
 */
package com.synevik.library.repository.remote.interceptors

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

open class ErrorHandlerInterceptor : Interceptor {

    /**
     * Marked final so subclasses cannot change this behaviour.
     */
    final override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val response = chain.proceed(chain.request())
            if (!response.isSuccessful) {
                // The error body can only be read once, here. A body of {"code":"x"} gives message
                // {"code":"x"} and body {{"code":"x"}}; a missing body gives the text "null".
                val message = response.body?.string().toString()
                Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(response.code)
                    .message(message)
                    .body("{$message}".toResponseBody(null))
                    .build()
            } else {
                response
            }
        } catch (e: Exception) {
            // Code 999 marks a call that failed without any server response; the exception's text
            // fills both the message and the body.
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(999)
                .message(e.localizedMessage ?: "Unknown error")
                .body("{$e}".toResponseBody(null))
                .build()
        }
    }
}
