package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleResponse
import com.renbero.msdk.core.data.source.network.entities.sale.googlePay.ApiGooglePaySaleRequest
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.networkError
import com.renbero.msdk.core.utils.Duration
import disconnection.DisconnectedNetworkError
import errors.SerializationNetworkError
import errors.ServerResponseError
import failure.ExceptionNetworkError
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
import messages.ResponseExceptionMessages
import timeout.TimeoutNetworkError

internal class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints,
) : PaymentApiDataSource {

    // Posts the Google Pay sale request and retries every 5 seconds while the network is unavailable.
    override suspend fun gpaySale(request: ApiGooglePaySaleRequest): Response<ApiSaleResponse> {
        val client = networkClient
        val endpoint = apiEndpoints.GOOGLE_PAY_SALE
        val body = json.encodeToString(ApiGooglePaySaleRequest.serializer(), request)
        val requestHeaders = emptyMap<String, String>()
        val retryDelay: Duration? = Duration.seconds(5L)
        val maxRetries = 6

        // One POST of the body; failures become error responses instead of exceptions.
        suspend fun send(): Response<ApiSaleResponse> =
            try {
                val sale = client.httpClient.post {
                    contentType(ContentType.Application.Json)
                    headers {
                        requestHeaders.forEach { (name, value) -> append(name, value) }
                    }
                    url {
                        takeFrom("${client.baseUrl}$endpoint")
                    }
                    setBody<Any?>(body)
                }.body<ApiSaleResponse>()
                Response.Success(sale)
            } catch (e: ResponseException) {
                when (e.response.status) {
                    HttpStatusCode.Unauthorized ->
                        networkError(ServerUnauthorizedException(ResponseExceptionMessages.messageOf(e)))
                    HttpStatusCode.Forbidden ->
                        networkError(ServerUnauthorizedException(ResponseExceptionMessages.messageOf(e)))
                    HttpStatusCode.NotFound ->
                        networkError(ServerMethodNotFoundException(ResponseExceptionMessages.messageOf(e)))
                    else -> ServerResponseError.from(e.response.bodyAsText(Charsets.UTF_8), e)
                }
            } catch (e: SerializationException) {
                // Also covers a response body that cannot be decoded into ApiSaleResponse.
                SerializationNetworkError.from(endpoint, e)
            } catch (e: HttpRequestTimeoutException) {
                TimeoutNetworkError.from(endpoint, e)
            } catch (e: Exception) {
                // The client's connectivity state, not the exception type, decides whether an
                // unclassified failure is reported as a disconnection.
                when (client.connectivityStatusState) {
                    ConnectivityStatusState.DISCONNECTED -> DisconnectedNetworkError.create()
                    else -> ExceptionNetworkError.from(e)
                }
            }

        var response = send()
        // Only network errors are retried; a success or any other error is returned after the
        // single call.
        if (retryDelay != null && response is Response.Error.Network) {
            var attempt = 0
            while (response is Response.Error.Network &&
                isNetworkUnavailableException(response.exception) &&
                attempt++ <= maxRetries
            ) {
                delay(retryDelay.millis)
                response = send()
            }
        }

        // Each branch yields Response<ApiSaleResponse>, so the result matches the declared return
        // type.
        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }

}
