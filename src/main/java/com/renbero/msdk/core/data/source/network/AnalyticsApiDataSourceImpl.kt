/*
 * Sends analytics error events to the server as JSON POST requests and turns every outcome into a
 * Response. The public error method serializes the request once, then calls postErrorEvent and
 * repeats that call on a fixed pause while the failure is network-unavailable. postErrorEvent
 * builds and runs the HTTP call and maps each kind of exception to a typed error result.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.data.source.network.entities.analytics.error.ApiErrorEventRequest
import com.renbero.msdk.core.data.source.network.entities.analytics.error.ApiErrorEventResponse
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.errorMessage
import com.renbero.msdk.core.network.fromResponse
import com.renbero.msdk.core.network.networkError
import com.renbero.msdk.core.network.noConnectionError
import com.renbero.msdk.core.network.serializationError
import com.renbero.msdk.core.network.timeoutError
import com.renbero.msdk.core.network.toNetworkError
import com.renbero.msdk.core.utils.Duration
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.delay
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

internal class AnalyticsApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints,
) : AnalyticsApiDataSource {

    /**
     * Returns Success(Unit) when the server accepted the event, otherwise the last error produced
     * by postErrorEvent.
     */
    override suspend fun error(request: ApiErrorEventRequest): Response<Unit> {
        val url = apiEndpoints.ANALYTICS_ERROR
        // The body is encoded once here and reused unchanged by every retry attempt.
        val requestBody = json.encodeToString(ApiErrorEventRequest.serializer(), request)
        val requestHeaders = emptyMap<String, String>()
        // Each retry waits five seconds, so the seven possible retries add up to 35 seconds of
        // waiting at most.
        val retryTimeout = Duration.seconds(5)
        var retryCount = 0

        // The first attempt happens before the loop and is not counted in retryCount.
        var response = postErrorEvent(
            url = url,
            requestBody = requestBody,
            requestHeaders = requestHeaders,
        )

        // Retry after a pause while the network is unavailable
        while (
            (response as? Response.Error.Network)?.exception?.isNetworkUnavailableException() == true &&
            retryCount++ <= 6
        ) {
            // The pause runs before each repeat, so the next attempt only starts after the full
            // wait has passed.
            delay(retryTimeout.millis)

            response = postErrorEvent(
                url = url,
                requestBody = requestBody,
                requestHeaders = requestHeaders,
            )
        }

        // A successful response's ApiErrorEventResponse payload is discarded, and only the fact of
        // success is kept.
        return when (response) {
            is Response.Success -> Response.Success(Unit)
            is Response.Error -> response
        }
    }

    private suspend fun postErrorEvent(
        url: String,
        requestBody: String,
        requestHeaders: Map<String, String>,
    ): Response<ApiErrorEventResponse> {
        // Every exception raised while building, sending or reading the call is caught below, so
        // this method returns a Response instead of throwing.
        return try {
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Post
            builder.contentType(ContentType.Application.Json)
            builder.headers { requestHeaders.forEach { (key, value) -> append(key, value) } }
            builder.url(url)
            builder.setBody<Any>(requestBody)
            builder.method = HttpMethod.Post
            val res: HttpResponse = HttpStatement(builder, networkClient.httpClient).execute()
            Response.Success(res.body<ApiErrorEventResponse>())
        } catch (e: ResponseException) {
            // 401 and 403 both map to the unauthorized error and 404 to the method-not-found
            // error. Any other status has its body read as UTF-8 text and converted by
            // fromResponse.
            when (e.response.status) {
                HttpStatusCode.Unauthorized ->
                    networkError(ServerUnauthorizedException(e.errorMessage()))
                HttpStatusCode.Forbidden ->
                    networkError(ServerUnauthorizedException(e.errorMessage()))
                HttpStatusCode.NotFound ->
                    networkError(ServerMethodNotFoundException(e.errorMessage()))
                else ->
                    e.response.bodyAsText(Charsets.UTF_8).fromResponse(e)
            }
        } catch (e: SerializationException) {
            serializationError(url, e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(url, e)
        } catch (e: Exception) {
            // For a failure not matched above, the client's connectivity state decides the result:
            // disconnected gives the no-connection error, and anything else is converted from the
            // exception itself.
            if (networkClient.connectivityStatusState == ConnectivityStatusState.DISCONNECTED) {
                noConnectionError()
            } else {
                e.toNetworkError()
            }
        }
    }
}
