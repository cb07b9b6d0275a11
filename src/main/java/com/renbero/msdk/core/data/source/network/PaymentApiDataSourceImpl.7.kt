package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleResponse
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiCardSaleTokenRequest
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.networkError
import com.renbero.msdk.core.utils.Duration
import connectivity.connectivityError
import failures.toNetworkError
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import kotlinx.coroutines.delay
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import messages.errorMessage
import parsing.parseError
import parsing.serializationError
import timeouts.timeoutError
import kotlin.text.Charsets

class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints
) : PaymentApiDataSource {

    override suspend fun cardTokenAuth(request: ApiCardSaleTokenRequest): Response<ApiSaleResponse> {
        val endpoint = apiEndpoints.CARD_AUTH_TOKEN
        // Encoded once so every retry sends the same JSON body.
        val body = json.encodeToString(ApiCardSaleTokenRequest.serializer(), request)
        // Empty, so no extra headers are added to the request.
        val params = emptyMap<String, String>()
        val retryDelay = Duration.seconds(5)
        val maxRetries = 6

        var response = sendCardAuth(endpoint, body, params)
        // Repeat the request after a pause while the network is unavailable
        var attempt = 0
        while (response is Response.Error.Network &&
            isNetworkUnavailableException(response.exception) &&
            attempt++ <= maxRetries
        ) {
            delay(retryDelay.millis)
            response = sendCardAuth(endpoint, body, params)
        }

        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }

    private suspend fun sendCardAuth(
        endpoint: String,
        body: String,
        params: Map<String, String> = emptyMap()
    ): Response<ApiSaleResponse> {
        return try {
            val response = networkClient.httpClient.post {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                headers {
                    params.forEach { (key, value) ->
                        append(key, value)
                    }
                }
                url { takeFrom(endpoint) }
                setBody<Any>(body)
            }
            Response.Success(response.body<ApiSaleResponse>())
        } catch (e: ResponseException) {
            // Only error statuses surfaced as ResponseException reach here. 401 and 403 share one
            // unauthorized error.
            when (e.response.status) {
                HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden -> networkError(
                    ServerUnauthorizedException(e.errorMessage())
                )

                // A 405 status maps to the method-not-found error, not to a parsed body.
                HttpStatusCode.MethodNotAllowed -> networkError(
                    ServerMethodNotFoundException(e.errorMessage())
                )

                else -> {
                    // Any other status reads the body as UTF-8 and parses it into the server's
                    // error.
                    val errorJson = e.response.bodyAsText(Charsets.UTF_8)
                    errorJson.parseError(e)
                }
            }
        } catch (e: SerializationException) {
            // Catches encoding or decoding failures, including the success body read into
            // ApiSaleResponse.
            serializationError(endpoint, e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(endpoint, e)
        } catch (e: Exception) {
            // Remaining failures are reported as a connectivity error only when the client reports
            // DISCONNECTED; otherwise the exception itself is converted.
            if (networkClient.connectivityStatusState == ConnectivityStatusState.DISCONNECTED) {
                connectivityError()
            } else e.toNetworkError()
        }
    }

}
