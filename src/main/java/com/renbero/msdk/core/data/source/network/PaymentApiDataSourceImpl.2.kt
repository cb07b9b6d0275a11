package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleResponse
import com.renbero.msdk.core.data.source.network.entities.sale.applePay.ApiApplePayAuthRequest
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.networkError
import com.renbero.msdk.core.utils.Duration
import connection.NoConnectionErrors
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
import com.renbero.msdk.core.data.source.network.ResponseErrors
import parsing.SerializationErrors
import status.ResponseMessages
import com.renbero.msdk.core.data.source.network.TimeoutErrors
import unknown.UnknownErrors

class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints,
) : PaymentApiDataSource {


    override suspend fun applePayAuth(request: ApiApplePayAuthRequest): Response<ApiSaleResponse> {
        val url = apiEndpoints.APPLE_PAY_AUTH
        // Encoded once up front so every retry sends the same body.
        val body: Any? = json.encodeToString(ApiApplePayAuthRequest.serializer(), request)
        val requestHeaders = emptyMap<String, String>()
        // A null delay turns retrying off entirely.
        val retryDelay: Duration? = Duration.seconds(5L)
        val retryCount = 6

        // Posts the request and maps every failure to a typed error response
        suspend fun sendRequest(): Response<ApiSaleResponse> = try {
            val value = networkClient.httpClient.post {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                headers {
                    requestHeaders.forEach { (key, value) -> append(key, value) }
                }
                url {
                    takeFrom(url)
                }
                setBody(body)
            }.body<ApiSaleResponse>()
            Response.Success(value)
        } catch (e: ResponseException) {
            when (e.response.status) {
                // 401 and 403 both map to the same unauthorized error.
                HttpStatusCode.Unauthorized ->
                    networkError(ServerUnauthorizedException(ResponseMessages.message(e)))
                HttpStatusCode.Forbidden ->
                    networkError(ServerUnauthorizedException(ResponseMessages.message(e)))
                HttpStatusCode.NotFound ->
                    networkError(ServerMethodNotFoundException(ResponseMessages.message(e)))
                else -> ResponseErrors.responseError(e.response.bodyAsText(), e)
            }
        } catch (e: SerializationException) {
            // These specific catches must stay above the catch for Exception, which would
            // otherwise take them.
            SerializationErrors.serializationError(url, e)
        } catch (e: HttpRequestTimeoutException) {
            TimeoutErrors.timeoutError(url, e)
        } catch (e: Exception) {
            // Any other failure counts as a lost connection only if the client reports
            // DISCONNECTED at the moment it is caught.
            when (networkClient.connectivityStatusState) {
                ConnectivityStatusState.DISCONNECTED -> NoConnectionErrors.noConnectionError()
                else -> UnknownErrors.unknownError(e)
            }
        }

        var response = sendRequest()
        // Only a network error on the first send starts retrying. Server, parsing and timeout
        // errors return at once.
        if (retryDelay != null && response is Response.Error.Network) {
            var attempt = 0
            // Retry while the network is unavailable, waiting retryDelay between attempts
            while (response is Response.Error.Network &&
                response.exception.isNetworkUnavailableException() &&
                attempt++ <= retryCount
            ) {
                delay(retryDelay.millis)
                response = sendRequest()
            }
        }

        val result: Response<ApiSaleResponse> = when (response) {
            is Response.Success -> response
            is Response.Error -> response
        }
        return when (result) {
            is Response.Success -> Response.Success(result.value)
            is Response.Error -> result
        }
    }


}
