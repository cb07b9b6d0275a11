/*
 * Sends HTTPS POST requests to one API host, either as JSON or as a URL-encoded form, and turns
 * each outcome into a Response instead of letting request failures escape. apiPost and
 * apiSubmitForm each wrap the low-level post or submitForm call in the same error mapping, then
 * pass that block to doRequestWithRetry. doRequestWithRetry runs the block once and runs it again
 * while the result is a network error flagged as network-unavailable. Because these methods are
 * inline, the block is copied into each caller and may suspend, and reified T carries the response
 * type down to body(). The connectivity state is read again on every generic failure.
 */
package com.renbero.msdk.core.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.utils.Duration
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.path
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.serialization.SerializationException
import kotlin.text.Charsets

/**
 * Client for API requests.
 *
 * @param httpClient Ktor client
 * @param apiHost api host
 * @param connectivityStatus source of the network state
 */

internal class ApiNetworkClient(
    val httpClient: HttpClient,
    private val apiHost: String,
    private val connectivityStatus: ConnectivityStatus) {

    /**
     * Make an API request. Any request result will be returned with decoding what response to show.
     *
     * @param path The API endpoint path
     * @param content request body content as JSON.
     * @param headers headers for the API request.
     * @return Response object with error data from server or model data class
     */
    internal suspend inline fun <reified T> apiPost(
        path: String,
        content: Any?,
        headers: Map<String, String> = emptyMap(),
        networkUnavailableWaitTimeout: Duration? = Duration.seconds(5L),
        networkUnavailableWaitAttemptsCount: Int = 6
    ): Response<T> = doRequestWithRetry(
        networkUnavailableWaitTimeout = networkUnavailableWaitTimeout,
        networkUnavailableWaitAttemptsCount = networkUnavailableWaitAttemptsCount
    ) {
        // This whole try block is the request lambda, so each retry repeats both the call and this
        // error mapping.
        try {
            post<T>(path = path, content = content, headers = headers).asSuccess()
        } catch (exception: ResponseException) {
            val response = exception.response
            // Both 401 and 403 become ServerUnauthorizedException, and 404 becomes
            // ServerMethodNotFoundException, each built from the response's error message. Any
            // other failing status hands the UTF-8 body text and the exception to fromResponse.
            when (response.status) {
                HttpStatusCode.Unauthorized -> networkError(exception = ServerUnauthorizedException(response.errorMessage()))
                HttpStatusCode.Forbidden -> networkError(exception = ServerUnauthorizedException(response.errorMessage()))
                HttpStatusCode.NotFound -> networkError(exception = ServerMethodNotFoundException(response.errorMessage()))
                else -> response.bodyAsText(Charsets.UTF_8).fromResponse(exception)
            }
        } catch (exception: SerializationException) {
            // A body that cannot be decoded into T arrives here, and the error is built together
            // with the request path.
            serializationError(path, exception)
        } catch (exception: HttpRequestTimeoutException) {
            timeoutError(path, exception)
        } catch (exception: CancellationException) {
            // Rethrown so that cancelling the calling coroutine stops it rather than being caught
            // by the generic branch below and returned as an error. This catch must stay ahead of
            // the Exception one.
            throw exception
        } catch (exception: Exception) {
            // Any other failure is reported as no connection when the connectivity source says
            // DISCONNECTED at this moment. Otherwise it is converted from the exception itself.
            when (connectivityStatusState) {
                ConnectivityStatusState.DISCONNECTED -> noConnectionError()
                else -> exception.toNetworkError()
            }
        }
    }

    /**
     * Make an API request. Any request result will be returned with decoding what response to show.
     *
     * @param path The API endpoint path
     * @param params Form parameters.
     * @return Response object with error data from server or model data class
     */
    internal suspend inline fun <reified T> apiSubmitForm(
        path: String,
        params: Map<String, String>,
        networkUnavailableWaitTimeout: Duration? = Duration.seconds(5L),
        networkUnavailableWaitAttemptsCount: Int = 6
    ): Response<T> = doRequestWithRetry(
        networkUnavailableWaitTimeout = networkUnavailableWaitTimeout,
        networkUnavailableWaitAttemptsCount = networkUnavailableWaitAttemptsCount
    ) {
        // Applies the same status and exception mapping as apiPost, but to a form submission.
        try {
            submitForm<T>(path = path, params = params).asSuccess()
        } catch (exception: ResponseException) {
            val response = exception.response
            when (response.status) {
                HttpStatusCode.Unauthorized -> networkError(exception = ServerUnauthorizedException(response.errorMessage()))
                HttpStatusCode.Forbidden -> networkError(exception = ServerUnauthorizedException(response.errorMessage()))
                HttpStatusCode.NotFound -> networkError(exception = ServerMethodNotFoundException(response.errorMessage()))
                else -> response.bodyAsText(Charsets.UTF_8).fromResponse(exception)
            }
        } catch (exception: SerializationException) {
            serializationError(path, exception)
        } catch (exception: HttpRequestTimeoutException) {
            timeoutError(path, exception)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            when (connectivityStatusState) {
                ConnectivityStatusState.DISCONNECTED -> noConnectionError()
                else -> exception.toNetworkError()
            }
        }
    }

    /**
     * Reads the source's current value on every access, so each failure is judged against the
     * state at that time.
     */
    val connectivityStatusState: ConnectivityStatusState
        get() = connectivityStatus.networkState.value

    /** Scheme and host of the API, for requests that set their whole URL. */
    val baseUrl: String
        get() = "https://$apiHost"

    /**
     * The request lambda is not marked suspend, yet because this function is inline its body is
     * inlined and may call suspend functions such as post. The first result is returned unchanged
     * unless the timeout is non-null and the result is a Response.Error.Network whose exception
     * counts as network unavailable.
     */
    internal suspend inline fun <T> doRequestWithRetry(
        networkUnavailableWaitTimeout: Duration?,
        networkUnavailableWaitAttemptsCount: Int,
        request: () -> Response<T>
    ): Response<T> = request().run {
        if (networkUnavailableWaitTimeout != null && this is Response.Error.Network) {
            when {
                exception.isNetworkUnavailableException() -> {
                    var result: Response<T> = this
                    var attempt = 0
                    do {
                        // attempt is compared before it is incremented. With the default count of
                        // 6, the check passes for 0 through 6, giving up to seven retries, each
                        // after a 5-second wait. A count of 0 still allows one retry, and a
                        // negative count allows none and returns the first error.
                        if (attempt++ > networkUnavailableWaitAttemptsCount) {
                            break
                        }
                        delay(networkUnavailableWaitTimeout.millis)
                        // The loop stops once a result is a success or a different kind of error,
                        // and that result replaces the first one.
                        result = request()
                    } while (result is Response.Error.Network && result.exception.isNetworkUnavailableException())
                    // If the attempts run out, the last network-unavailable error is returned.
                    result
                }

                else -> this
            }
        } else {
            this
        }
    }

    /**
     * The response body is decoded into T by body(), and reified keeps T available at runtime for
     * that decoding. A decode failure propagates to the caller's SerializationException branch.
     */
    internal suspend inline fun <reified T> post(
        path: String,
        content: Any?,
        headers: Map<String, String> = emptyMap()
    ): T = httpClient.post {
        method = HttpMethod.Post
        contentType(ContentType.Application.Json)
        headers {
            // Inside this builder, headers names the parameter map, not the builder. Each entry is
            // appended rather than set.
            headers.forEach { (key, value) ->
                append(key, value)
            }
        }

        // The URL gets only host, scheme and path from here, so every request goes over HTTPS to
        // apiHost.
        url {
            host = apiHost
            protocol = URLProtocol.HTTPS
            path(path)
        }

        setBody(content)
    }.body()

    /**
     * Sends params as an application/x-www-form-urlencoded body through FormDataContent. Unlike
     * post, it takes no extra headers.
     */
    internal suspend inline fun <reified T> submitForm(
        path: String,
        params: Map<String, String> = emptyMap()
    ): T = httpClient.post {
        method = HttpMethod.Post
        url {
            host = apiHost
            protocol = URLProtocol.HTTPS
            path(path)
        }
        setBody(
            FormDataContent(Parameters.build {
                // A Map holds each key once, so every form field carries a single value.
                params.forEach { (key, value) ->
                    append(key, value)
                }
            })
        )
    }.body()
}
