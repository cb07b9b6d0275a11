package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.data.source.network.entities.clarification.ApiSendClarificationFieldsRequest
import com.renbero.msdk.core.data.source.network.entities.clarification.ApiSendClarificationFieldsResponse
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.networkError
import com.renbero.msdk.core.utils.Duration
import connectivity.connectivityError
import failures.toNetworkError
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.delay
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import messages.errorMessage
import parsing.parseError
import parsing.serializationError
import timeouts.timeoutError

internal class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints
) : PaymentApiDataSource {

    /**
     * Sends the clarification fields and returns the outcome as a Response. Errors are returned,
     * not thrown, and only a network-unavailable error starts a retry.
     */
    override suspend fun sendClarificationFields(
        request: ApiSendClarificationFieldsRequest,
    ): Response<ApiSendClarificationFieldsResponse> {
        val endpoint = apiEndpoints.CLARIFICATION
        var response: Response<ApiSendClarificationFieldsResponse>
        val reconnectionDelay: Duration = Duration.seconds(SEND_CLARIFICATION_RECONNECTION_DELAY)
        var retries = 0
        // Retries the call while the failure is caused by an unavailable network
        do {
            response = try {
                val httpResponse =
                    networkClient.post<ApiSendClarificationFieldsResponse>(
                        path = endpoint,
                        body = json.encodeToString(request)
                    )
                Response.Success(httpResponse)
            } catch (e: ResponseException) {
                when (e.response.status) {
                    // 401 and 403 both map to the unauthorized error, so callers cannot tell them
                    // apart.
                    HttpStatusCode.Unauthorized -> networkError(ServerUnauthorizedException(e.errorMessage()))
                    HttpStatusCode.Forbidden -> networkError(ServerUnauthorizedException(e.errorMessage()))
                    HttpStatusCode.NotFound -> networkError(ServerMethodNotFoundException(e.errorMessage()))
                    else -> parseError(e.response.bodyAsText(), e)
                }
            } catch (e: SerializationException) {
                serializationError(endpoint, e)
            } catch (e: HttpRequestTimeoutException) {
                timeoutError(endpoint, e)
            } catch (e: Exception) {
                // A generic failure while the client reports no connection becomes a connectivity
                // error. Any other failure is converted as it is.
                if (networkClient.connectivityStatusState == ConnectivityStatusState.DISCONNECTED) {
                    connectivityError()
                } else {
                    e.toNetworkError()
                }
            }
            // Only a network-unavailable error is retried. With a limit of 6, the break comes once
            // retries reaches 7, so there are at most 8 attempts with 7 delays of 5 s, about 35 s
            // of waiting.
            if (response !is Response.Error.Network
                || response.exception.isNetworkUnavailableException.not()
                || retries > MAX_SEND_CLARIFICATION_RECONNECTION_RETRIES
            )
                break
            retries++
            delay(reconnectionDelay.millis)
        } while (true)

        return response
    }

    private companion object {
        // Delay in seconds between reconnection attempts
        const val SEND_CLARIFICATION_RECONNECTION_DELAY = 5L
        /**
         * The retry check uses ">", so this allows one more attempt than its value.
         */
        const val MAX_SEND_CLARIFICATION_RECONNECTION_RETRIES = 6
    }
}
