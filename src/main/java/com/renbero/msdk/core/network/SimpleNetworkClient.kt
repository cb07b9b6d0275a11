/*
 * Posts form-encoded parameters through a Ktor HttpClient and wraps the body string or the failure
 * in a Response, retrying after a fixed delay while the failure counts as network-unavailable.
 * submitForm calls the private submit, which catches every non-cancellation exception and picks
 * the error by the current ConnectivityStatus state. doRequestWithRetry runs the same retry loop
 * around any request the caller passes in.
 */
package com.renbero.msdk.core.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.utils.Duration
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal class SimpleNetworkClient(
    private val httpClient: HttpClient,
    private val connectivityStatus: ConnectivityStatus,
) {
    /**
     * Read fresh on every access, so submit judges a failure by the connectivity state at the
     * moment it is caught.
     */
    val connectivityStatusState: ConnectivityStatusState get() = connectivityStatus.networkState.value

    // Repeats the request only while it fails because the network is unavailable.
    internal suspend inline fun <T> doRequestWithRetry(
        networkUnavailableWaitTimeout: Duration?,
        networkUnavailableWaitAttemptsCount: Int,
        it: () -> Response<T>
    ): Response<T> {
        var response = it()

        // A null timeout turns retrying off, and a first result that is not an error is returned
        // as is.
        if (networkUnavailableWaitTimeout == null || response !is Response.Error) {
            return response
        }

        var nrOfAttempts = 0
        while (response is Response.Error) {
            if (!response.exception.isNetworkUnavailableException()) {
                return response
            }

            // The count is compared before it is incremented, so a count of N allows N + 1 retries
            // after the first call.
            if (nrOfAttempts++ > networkUnavailableWaitAttemptsCount) {
                return response
            }

            delay(networkUnavailableWaitTimeout.millis)

            response = it()
        }

        return response
    }

    internal suspend fun submitForm(
        url: String,
        params: Map<String, String> = emptyMap(),
        networkUnavailableWaitTimeout: Duration? = Duration.seconds(5),
        networkUnavailableWaitAttemptsCount: Int = defaultRetryAttemptsCount
    ): Response<String> {
        var response = submit(url, params)

        if (networkUnavailableWaitTimeout == null || response !is Response.Error) {
            return response
        }

        var nrOfAttempts = 0
        while (response is Response.Error) {
            if (!response.exception.isNetworkUnavailableException()) {
                return response
            }

            // With the default count of 6, the checks at 0 through 6 pass, giving eight calls in
            // all before the last error is returned.
            if (nrOfAttempts++ > networkUnavailableWaitAttemptsCount) {
                return response
            }

            delay(networkUnavailableWaitTimeout.millis)

            response = submit(url, params)
        }

        return response
    }

    private suspend fun submit(
        url: String,
        params: Map<String, String> = emptyMap()
    ): Response<String> {
        return try {
            // Each map entry becomes one form field; an empty map posts an empty form.
            val parameters = Parameters.build { params.forEach { (key, value) -> append(key, value) } }
            val response = httpClient.post(url) {
                setBody(FormDataContent(parameters))
            }.body<String>()

            Response.Success(response)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // Only a DISCONNECTED state yields noConnectionError(); any other state converts the
            // caught exception itself.
            when (connectivityStatusState) {
                ConnectivityStatusState.DISCONNECTED -> noConnectionError()
                else -> exception.toNetworkError()
            }
        }
    }
}

/**
 * Used as the default retry count for submitForm.
 */
private const val defaultRetryAttemptsCount = 6
