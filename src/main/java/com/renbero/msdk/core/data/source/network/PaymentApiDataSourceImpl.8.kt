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
import app.callbacks2.ConnectivityErrors
import com.renbero.msdk.core.data.source.network.ExceptionMappers
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.delay
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import com.renbero.msdk.core.data.source.network.ResponseErrors
import responses.SerializationErrors
import app.compose2.ThrowableUtils
import com.renbero.msdk.core.data.source.network.NetworkTimeouts

internal class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints,
) : PaymentApiDataSource {

    override suspend fun cardTokenSale(request: ApiCardSaleTokenRequest): Response<ApiSaleResponse> {
        val endpoint = apiEndpoints.CARD_SALE_TOKEN
        // The body is encoded once and the same string is resent on every retry.
        val jsonBody = json.encodeToString(ApiCardSaleTokenRequest.serializer(), request)
        var response: Response<ApiSaleResponse>
        sendCardSale(endpoint, jsonBody).also {
            response = it
        }

        // Retries after a delay while the network is unavailable
        var indexRetry = 0
        // With MAX_RETRY_TIMES = 6 and the check indexRetry <= 6, up to 7 retries follow the first
        // call, so 8 sends and up to 35 s of waiting. Any other error, or a network error of
        // another kind, ends the loop at once.
        while (
            indexRetry <= MAX_RETRY_TIMES &&
            (response is Response.Error.Network) &&
            (response as Response.Error.Network).exception.isNetworkUnavailableException()
        ) {
            // In this class REQUEST_TIMEOUT is used only as the 5000 ms pause between attempts.
            delay(REQUEST_TIMEOUT.millis)
            sendCardSale(endpoint, jsonBody).also { response = it }
            indexRetry++
        }

        return when (val result = response) {
            is Response.Success -> Response.Success(result.value)
            is Response.Error -> result
        }
    }

    private suspend fun sendCardSale(
        endpoint: String,
        jsonBody: String
    ): Response<ApiSaleResponse> {
        return try {
            val httpResponse = networkClient.httpClient
                .post(endpoint) {
                    contentType(ContentType.Application.Json)
                    setBody<Any>(jsonBody)
                }
                .body<ApiSaleResponse>()
            Response.Success(httpResponse)
        } catch (e: ResponseException) {
            // 401 and 403 both map to an unauthorized error. Any other status keeps the response
            // body text for the error.
            when (e.response.status) {
                HttpStatusCode.Unauthorized -> ServerUnauthorizedException(ThrowableUtils.errorMessage(e)).networkError()
                HttpStatusCode.Forbidden -> ServerUnauthorizedException(ThrowableUtils.errorMessage(e)).networkError()
                HttpStatusCode.NotFound -> ServerMethodNotFoundException(ThrowableUtils.errorMessage(e)).networkError()
                else -> ResponseErrors.responseError(e.response.bodyAsText(), e)
            }
        } catch (e: SerializationException) {
            SerializationErrors.serializationError(endpoint, e)
        } catch (e: HttpRequestTimeoutException) {
            NetworkTimeouts.timeoutError(endpoint, e)
        } catch (e: Exception) {
            // The connectivity state is read when the failure is caught, not when the request was
            // sent.
            if (networkClient.connectivityStatusState == ConnectivityStatusState.DISCONNECTED) {
                ConnectivityErrors.disconnectedError()
            } else {
                ExceptionMappers.toNetworkError(e)
            }
        }
    }

    private companion object {
        val REQUEST_TIMEOUT = Duration.seconds(5)
        const val MAX_RETRY_TIMES = 6
    }

}
