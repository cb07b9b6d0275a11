package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleResponse
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiCardSaleRequest
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.networkError
import com.renbero.msdk.core.utils.Duration
import app.callbacks2.ConnectivityErrors
import com.renbero.msdk.core.data.source.network.ResponseErrors
import errors.SerializationErrors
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
import com.renbero.msdk.core.data.source.network.ExceptionMappers
import com.renbero.msdk.core.data.source.network.NetworkTimeouts
import app.compose2.ThrowableUtils

/**
 * Payment API data source: the card sale request, with retries while the
 * network is unavailable, and mapping of the response and its errors.
 */
class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints,
) : PaymentApiDataSource {

    override suspend fun cardSale(
        request: ApiCardSaleRequest,
    ): Response<ApiSaleResponse> {
        val endpoint = apiEndpoints.CARD_SALE
        // Encoded once, so every retry sends the same body.
        val body = json.encodeToString(ApiCardSaleRequest.serializer(), request)
        val headerMap = emptyMap<String, String>()
        val retryCount = 6
        val retryDelay: Duration? = Duration.seconds(5L)

        // One POST attempt, mapping failures to error responses
        suspend fun send(): Response<ApiSaleResponse> = try {
            val value: ApiSaleResponse = networkClient.httpClient.post {
                contentType(ContentType.Application.Json)
                headers {
                    headerMap.forEach { (key, value) -> append(key, value) }
                }
                url {
                    takeFrom(networkClient.baseUrl + endpoint)
                }
                setBody<Any>(body)
            }.body()
            Response.Success(value)
        } catch (e: ResponseException) {
            // 401 and 403 both map to ServerUnauthorizedException. Other statuses are parsed from
            // the UTF-8 error body.
            when (e.response.status) {
                HttpStatusCode.Unauthorized ->
                    networkError(ServerUnauthorizedException(ThrowableUtils.messageOf(e)))
                HttpStatusCode.Forbidden ->
                    networkError(ServerUnauthorizedException(ThrowableUtils.messageOf(e)))
                HttpStatusCode.NotFound ->
                    networkError(ServerMethodNotFoundException(ThrowableUtils.messageOf(e)))
                else ->
                    ResponseErrors.fromBody(e.response.bodyAsText(Charsets.UTF_8), e)
            }
        } catch (e: SerializationException) {
            SerializationErrors.serializationError(endpoint, e)
        } catch (e: HttpRequestTimeoutException) {
            // Must be caught before the generic Exception branch, or timeouts would be mapped by
            // connectivity state.
            NetworkTimeouts.timeoutError(endpoint, e)
        } catch (e: Exception) {
            // Any other failure counts as disconnected only if the client reports DISCONNECTED at
            // that moment.
            when (networkClient.connectivityStatusState) {
                ConnectivityStatusState.DISCONNECTED -> ConnectivityErrors.disconnected()
                else -> ExceptionMappers.exceptionError(e)
            }
        }

        var response: Response<ApiSaleResponse> = send()
        // A null delay turns retries off, leaving the single response from send().
        if (retryDelay != null && response is Response.Error.Network) {
            var attempt = 0
            while (response is Response.Error.Network &&
                isNetworkUnavailableException(response.exception) &&
                attempt++ <= retryCount
            ) {
                delay(retryDelay.millis)
                response = send()
            }
        }

        // Success is rewrapped and every error is returned as is.
        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }
}
