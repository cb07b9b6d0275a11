package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.data.source.network.NetworkTimeouts
import app.callbacks2.ConnectivityErrors
import app.compose2.ThrowableUtils
import com.renbero.msdk.core.data.source.network.ParseErrors
import com.renbero.msdk.core.data.source.network.ResponseErrors
import com.renbero.msdk.core.data.source.network.GenericErrors
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.data.source.network.entities.customer.account.ApiAccountRemoveRequest
import com.renbero.msdk.core.data.source.network.entities.customer.account.ApiAccountRemoveResponse
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.networkError
import com.renbero.msdk.core.utils.Duration
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import kotlinx.coroutines.delay
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints
) : PaymentApiDataSource {

    override suspend fun accountRemove(request: ApiAccountRemoveRequest): Response<ApiAccountRemoveResponse> {
        val endpoint = apiEndpoints.CUSTOMER_ACCOUNT_REMOVE
        val body: String? = json.encodeToString(ApiAccountRemoveRequest.serializer(), request)
        val requestHeaders = emptyMap<String, String>()
        val retryDelay: Duration? = Duration.seconds(5L)
        val maxRetryCount = 6

        // Sends the request once and maps every failure to an error response.
        suspend fun send(): Response<ApiAccountRemoveResponse> = try {
            val response = networkClient.httpClient.post {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                headers {
                    requestHeaders.forEach { (key, value) ->
                        append(key, value)
                    }
                }
                url {
                    takeFrom(networkClient.baseUrl + endpoint)
                }
                setBody(body ?: EmptyContent)
            }
            val data = response.body<ApiAccountRemoveResponse>()
            Response.Success(data)
        } catch (e: ResponseException) {
            // 401 and 403 both become an unauthorized error and 404 becomes method-not-found. Any
            // other status has its body read as text and parsed into an error.
            when (e.response.status) {
                HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden -> networkError(
                    ServerUnauthorizedException(ThrowableUtils.throwableMessage(e))
                )

                HttpStatusCode.NotFound -> networkError(
                    ServerMethodNotFoundException(ThrowableUtils.throwableMessage(e))
                )

                else -> {
                    val text = e.response.bodyAsText()
                    ParseErrors.parseError(text, e)
                }
            }

        } catch (e: SerializationException) {
            ResponseErrors.serializationError(endpoint, e)
        } catch (e: HttpRequestTimeoutException) {
            // Timeouts are caught ahead of the general Exception handler so they get the
            // endpoint-specific timeout error rather than the generic one.
            NetworkTimeouts.timeoutError(endpoint, e)
        } catch (e: Exception) {
            // Other failures depend on the client's connectivity state at the time they are
            // caught.
            if (networkClient.connectivityStatusState == ConnectivityStatusState.DISCONNECTED) {
                ConnectivityErrors.disconnected()
            } else {
                GenericErrors.toNetworkError(e)
            }
        }

        var response = send()
        // Retries after a fixed delay while the network is unavailable.
        if (retryDelay != null && response is Response.Error.Network) {
            var attempt = 0
            while (response is Response.Error.Network
                && response.exception.isNetworkUnavailableException()
                && attempt++ <= maxRetryCount
            ) {
                // The wait is the same fixed 5 seconds before every retry.
                delay(retryDelay.millis)
                response = send()
            }
        }

        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }
}
