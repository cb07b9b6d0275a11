package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleResponse
import com.renbero.msdk.core.data.source.network.entities.sale.applePay.ApiApplePayVerifyRequest
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.networkError
import com.renbero.msdk.core.utils.Duration
import app.callbacks2.ConnectivityErrors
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
import messages.errorMessage
import servererrors.parseError
import servererrors.serializationError
import timeouts.timeoutError
import unexpected.toNetworkError

internal class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints
) : PaymentApiDataSource {

    override suspend fun applePayVerify(
        request: ApiApplePayVerifyRequest
    ): Response<ApiSaleResponse> {
        val endpoint = apiEndpoints.APPLE_PAY_VERIFY
        // Encoded once so every retry sends the same body without serializing it again.
        val jsonBody = json.encodeToString(ApiApplePayVerifyRequest.serializer(), request)

        // A local function so each retry repeats the request and the whole error mapping.
        suspend fun doRequest(): Response<ApiSaleResponse> {
            return try {
                val result: ApiSaleResponse = networkClient.httpClient.post(endpoint) {
                    contentType(ContentType.Application.Json)
                    setBody<Any>(jsonBody)
                }.body()
                Response.Success(result)
            } catch (e: ResponseException) {
                // 401 and 403 both map to the unauthorized error, and 404 to method-not-found. Any
                // other status is parsed from the response body read as UTF-8.
                when (e.response.status) {
                    HttpStatusCode.Unauthorized -> ServerUnauthorizedException(e.errorMessage()).networkError()
                    HttpStatusCode.Forbidden -> ServerUnauthorizedException(e.errorMessage()).networkError()
                    HttpStatusCode.NotFound -> ServerMethodNotFoundException(e.errorMessage()).networkError()
                    else -> parseError(e.response.bodyAsText(Charsets.UTF_8), e)
                }
            } catch (e: SerializationException) {
                serializationError(endpoint, e)
            } catch (e: HttpRequestTimeoutException) {
                timeoutError(endpoint, e)
            } catch (e: Exception) {
                // An unspecific failure becomes a disconnected error when the client reports no
                // connectivity, so the retry loop below can tell it apart.
                when (networkClient.connectivityStatusState) {
                    ConnectivityStatusState.DISCONNECTED -> ConnectivityErrors.disconnected()
                    else -> e.toNetworkError()
                }
            }
        }

        val timeout: Duration = Duration.seconds(5L)
        // The loop checks the counter before incrementing, so this allows 7 retries (8 requests in
        // all) and up to 35 seconds of waiting at 5 seconds each.
        val maxRetryTimes = 6
        var currentRetryTimes = 0
        var result = doRequest()
        // Retry after a pause while the failure is caused by an unavailable network
        while (result is Response.Error.Network
            && isNetworkUnavailableException(result.exception) && currentRetryTimes <= maxRetryTimes
        ) {
            currentRetryTimes += 1
            // Suspends rather than blocks, so the caller's thread stays free during the pause.
            delay(timeout.millis)
            result = doRequest()
        }
        return result
    }
}
