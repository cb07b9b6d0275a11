package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleResponse
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiCardVerifyRequest
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.networkError
import com.renbero.msdk.core.utils.Duration
import connectivity.socketExceptionError
import errors.responseError
import errors.serializationError
import failures.errorResponseFromException
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.preparePost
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
import messages.message
import timeouts.timeoutError

class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints
) : PaymentApiDataSource {

    // card verification call
    override suspend fun cardVerify(
        request: ApiCardVerifyRequest
    ): Response<ApiSaleResponse> {
        val apiEndpoint = apiEndpoints.CARD_VERIFY
        // Encoded once so every retry posts the same body.
        val body = json.encodeToString(ApiCardVerifyRequest.serializer(), request)
        val headers = emptyMap<String, String>()

        val reconnectInterval = Duration.seconds(5L)
        var networkReconnectCount = 0
        var verifyResponse =
            cardVerifyPost(apiEndpoint = apiEndpoint, body = body, headers = headers)
        // retry after a pause while the network is unavailable
        while (verifyResponse is Response.Error.Network
            && verifyResponse.exception.isNetworkUnavailableException()
            && networkReconnectCount <= 6
        ) {
            delay(reconnectInterval.millis)
            networkReconnectCount++
            verifyResponse =
                cardVerifyPost(apiEndpoint = apiEndpoint, body = body, headers = headers)
        }
        // Errors pass through unchanged; only the last attempt's result is returned.
        return when (verifyResponse) {
            is Response.Success -> Response.Success(verifyResponse.value)
            is Response.Error -> verifyResponse
        }
    }

    private suspend fun cardVerifyPost(
        apiEndpoint: String,
        body: String,
        headers: Map<String, String>
    ): Response<ApiSaleResponse> =
        try {
            val response = networkClient.httpClient.preparePost {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                headers { headers.forEach { (key, value) -> append(key, value) } }
                // Plain string concatenation with no separator added, so the slash between base
                // URL and endpoint must come from one of them.
                url { takeFrom(networkClient.baseUrl + apiEndpoint) }
                setBody<Any>(body)
            }.execute()
            Response.Success(response.body<ApiSaleResponse>())
        } catch (e: ResponseException) {
            when (e.response.status) {
                // 401 and 403 both surface as unauthorized.
                HttpStatusCode.Unauthorized ->
                    networkError(ServerUnauthorizedException(e.message()))

                HttpStatusCode.Forbidden ->
                    networkError(ServerUnauthorizedException(e.message()))

                HttpStatusCode.NotFound ->
                    networkError(ServerMethodNotFoundException(e.message()))

                else ->
                    responseError(e.response.bodyAsText(Charsets.UTF_8), e)
            }
        } catch (e: SerializationException) {
            // Also covers a successful response whose body does not decode as ApiSaleResponse.
            serializationError(apiEndpoint, e)
            // timeout exception
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(apiEndpoint, e)
        } catch (e: Exception) {
            // Any other failure is classed by the current connectivity state. Only DISCONNECTED
            // becomes a socket error.
            when (networkClient.getConnectivityStatusState()) {
                ConnectivityStatusState.DISCONNECTED -> socketExceptionError()
                else -> errorResponseFromException(e)
            }
        }
}
