package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleResponse
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiSavedCardSaleRequest
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.networkError
import com.renbero.msdk.core.utils.Duration
import connectivity.DisconnectedError
import errors.SerializationError
import errors.ServerError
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
import messages.ResponseMessages
import timeout.TimeoutError
import unexpected.UnexpectedError
import kotlin.text.Charsets

public class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints
) : PaymentApiDataSource {

    // Posts a saved-card sale request, retries while the network is unavailable
    // and maps failures to typed responses.
    override suspend fun savedCardAuth(
        request: ApiSavedCardSaleRequest
    ): Response<ApiSaleResponse> {
        val route = apiEndpoints.CARD_AUTH_SAVED
        val body = json.encodeToString(ApiSavedCardSaleRequest.serializer(), request)
        val requestHeaders = emptyMap<String, String>()
        val retryDelay: Duration? = Duration.seconds(5L)
        val maxRetries = 6

        // A local function, so every retry re-sends the same route and the body encoded once
        // above.
        suspend fun send(): Response<ApiSaleResponse> = try {
            val httpResponse = networkClient.httpClient.post {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                headers { requestHeaders.forEach { (key, value) -> append(key, value) } }
                url { takeFrom(route) }
                setBody<Any>(body)
            }
            Response.Success(httpResponse.body<ApiSaleResponse>())
        } catch (e: ResponseException) {
            // 401 and 403 both map to an unauthorized error; other statuses keep the response body
            // text for the server error.
            when (e.response.status) {
                HttpStatusCode.Unauthorized ->
                    networkError(ServerUnauthorizedException(ResponseMessages.messageOf(e)))
                HttpStatusCode.Forbidden ->
                    networkError(ServerUnauthorizedException(ResponseMessages.messageOf(e)))
                HttpStatusCode.NotFound ->
                    networkError(ServerMethodNotFoundException(ResponseMessages.messageOf(e)))
                else -> ServerError.create(e.response.bodyAsText(Charsets.UTF_8), e)
            }
        } catch (e: SerializationException) {
            SerializationError.create(route, e)
        } catch (e: HttpRequestTimeoutException) {
            TimeoutError.create(route, e)
        } catch (e: Exception) {
            // Connectivity state at failure time decides between a disconnected error and an
            // unexpected one.
            when (networkClient.connectivityStatusState) {
                ConnectivityStatusState.DISCONNECTED -> DisconnectedError.create()
                else -> UnexpectedError.create(e)
            }
        }

        var response = send()
        // Only network errors are retried, and a null retryDelay disables retrying; other errors
        // return after the first send.
        if (retryDelay != null && response is Response.Error.Network) {
            var attempt = 0
            // Retries while the network is unavailable, waiting retryDelay between attempts.
            while (response is Response.Error.Network &&
                response.exception.isNetworkUnavailableException() &&
                attempt++ <= maxRetries
            ) {
                delay(retryDelay.millis)
                response = send()
            }
        }

        // Success is rewrapped with its value; errors pass through unchanged.
        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }

}
