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
import connectivity.DisconnectedErrors
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import kotlinx.coroutines.delay
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import messages.ExceptionMessages
import com.renbero.msdk.core.data.source.network.ResponseErrors
import responseerrors.SerializationErrors
import com.renbero.msdk.core.data.source.network.TimeoutErrors
import unexpected.UnexpectedErrors

internal class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints
) : PaymentApiDataSource {

    companion object {
        private val TRIES_DELAY = Duration.seconds(5L)
        private const val TRIES_COUNT = 6
    }

    override suspend fun savedCardSale(
        request: ApiSavedCardSaleRequest
    ): Response<ApiSaleResponse> {
        val url = apiEndpoints.CARD_SALE_SAVED
        // The body is encoded once, so every retry sends the same JSON string.
        val body = json.encodeToString(ApiSavedCardSaleRequest.serializer(), request)
        val headers = emptyMap<String, String>()

        var response = postSavedCardSale(url, body, headers)

        // Retry while the network is unavailable, waiting between attempts
        var attempt = 0
        // attempt is only incremented when the first two checks pass, and the comparison uses its
        // value before the increment. So retries run for attempt 0..6: up to 7 retries after the
        // first post, 8 posts in all, with about 35 s of delay at most.
        while (response is Response.Error.Network &&
            response.exception.isNetworkUnavailableException() &&
            attempt++ <= TRIES_COUNT
        ) {
            // The wait comes before each retry, never after the last one.
            delay(TRIES_DELAY.millis)
            response = postSavedCardSale(url, body, headers)
        }

        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }

    private suspend fun postSavedCardSale(
        urlPath: String,
        body: Any?,
        requestHeaders: Map<String, String>
    ): Response<ApiSaleResponse> =
        try {
            val sale = networkClient.httpClient.post {
                contentType(ContentType.Application.Json)
                headers {
                    requestHeaders.forEach { (key, value) -> append(key, value) }
                }
                url { takeFrom(urlPath) }
                setBody(body)
            }.body<ApiSaleResponse>()
            Response.Success(sale)
        } catch (e: ResponseException) {
            when (e.response.status) {
                // 401 and 403 both map to ServerUnauthorizedException. Any other status is built
                // from the UTF-8 error body.
                HttpStatusCode.Unauthorized ->
                    networkError(ServerUnauthorizedException(ExceptionMessages.messageOf(e)))
                HttpStatusCode.Forbidden ->
                    networkError(ServerUnauthorizedException(ExceptionMessages.messageOf(e)))
                HttpStatusCode.NotFound ->
                    networkError(ServerMethodNotFoundException(ExceptionMessages.messageOf(e)))
                else -> ResponseErrors.fromResponse(e.response.bodyAsText(Charsets.UTF_8), e)
            }
        } catch (e: SerializationException) {
            // The response arrived but could not be decoded as ApiSaleResponse.
            SerializationErrors.fromSerialization(urlPath, e)
        } catch (e: HttpRequestTimeoutException) {
            TimeoutErrors.fromTimeout(urlPath, e)
        } catch (e: Exception) {
            // Connectivity is checked only for failures not matched above. A disconnected state
            // takes precedence over the raw exception.
            when (networkClient.connectivityStatusState) {
                ConnectivityStatusState.DISCONNECTED -> DisconnectedErrors.create()
                else -> UnexpectedErrors.fromException(e)
            }
        }
}
