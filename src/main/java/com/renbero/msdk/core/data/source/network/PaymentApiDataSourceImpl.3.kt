package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleResponse
import com.renbero.msdk.core.data.source.network.entities.sale.applePay.ApiApplePaySaleRequest
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.networkError
import com.renbero.msdk.core.utils.Duration
import app.callbacks2.ConnectivityErrors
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
import com.renbero.msdk.core.data.source.network.ExceptionMappers
import com.renbero.msdk.core.data.source.network.ResponseErrors
import responses.SerializationErrors
import app.compose2.ThrowableUtils
import com.renbero.msdk.core.data.source.network.NetworkTimeouts

private const val RETRY_ATTEMPTS: Int = 6

private val RETRY_DELAY: Duration = Duration.seconds(5L)


class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints,
) : PaymentApiDataSource {

    /**
     * Performs the Apple Pay sale request, retrying while the network is unavailable,
     * and maps the response or failure.
     */
    override suspend fun applePaySale(request: ApiApplePaySaleRequest): Response<ApiSaleResponse> {
        val endpoint = apiEndpoints.APPLE_PAY_SALE
        // The body is encoded once, outside the loop, and the same string is reused by every
        // retry.
        val body = json.encodeToString(ApiApplePaySaleRequest.serializer(), request)
        val requestHeaders = emptyMap<String, String>()
        var attempt = 0
        var response: Response<ApiSaleResponse>
        while (true) {
            // Specific exception types must stay above the final Exception handler, which would
            // otherwise absorb them.
            response = try {
                val result: ApiSaleResponse = networkClient.httpClient.post {
                    method = HttpMethod.Post
                    contentType(ContentType.Application.Json)
                    headers {
                        requestHeaders.forEach { (key, value) -> append(key, value) }
                    }
                    // The endpoint is appended to the base URL as plain text, so any separator
                    // must already be in one of them.
                    url { takeFrom(networkClient.baseUrl + endpoint) }
                    setBody<Any>(body)
                }.body()
                Response.Success(result)
            } catch (exception: ResponseException) {
                when (exception.response.status) {
                    // 401 and 403 both become an unauthorized error; only statuses without a case
                    // here have their body read as an error payload.
                    HttpStatusCode.Unauthorized ->
                        networkError(ServerUnauthorizedException(ThrowableUtils.errorMessage(exception)))
                    HttpStatusCode.Forbidden ->
                        networkError(ServerUnauthorizedException(ThrowableUtils.errorMessage(exception)))
                    HttpStatusCode.NotFound ->
                        networkError(ServerMethodNotFoundException(ThrowableUtils.errorMessage(exception)))
                    else -> ResponseErrors.responseError(
                        exception.response.bodyAsText(Charsets.UTF_8),
                        exception
                    )
                }
            } catch (exception: SerializationException) {
                SerializationErrors.serializationError(endpoint, exception)
            } catch (exception: HttpRequestTimeoutException) {
                NetworkTimeouts.timeoutError(endpoint, exception)
            } catch (exception: Exception) {
                // A generic failure while the client reports DISCONNECTED becomes a
                // network-unavailable error, which is the kind the retry check below looks for.
                when (networkClient.connectivityStatusState) {
                    ConnectivityStatusState.DISCONNECTED -> ConnectivityErrors.networkUnavailableError()
                    else -> ExceptionMappers.toNetworkError(exception)
                }
            }
            // Retry only while the failure is caused by an unavailable network
            if (response !is Response.Error.Network || !isNetworkUnavailableException(response.exception)) break
            // The post-increment compares the count before it rises, so the loop gives up only
            // once the old value reaches 7: up to 8 requests and 7 waits of 5 s, about 35 s in
            // all.
            if (attempt++ > RETRY_ATTEMPTS) break
            delay(RETRY_DELAY.millis)
        }
        // Success is rebuilt with the same value; errors pass through unchanged.
        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }
}
