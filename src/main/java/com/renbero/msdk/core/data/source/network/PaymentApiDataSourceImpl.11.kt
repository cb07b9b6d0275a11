package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleResponse
import com.renbero.msdk.core.data.source.network.entities.sale.googlePay.ApiGooglePayAuthRequest
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.networkError
import com.renbero.msdk.core.utils.Duration
import connectivity.DisconnectedErrors
import failures.UnexpectedErrors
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
import messages.ExceptionMessages
import com.renbero.msdk.core.data.source.network.ResponseErrors
import parsing.SerializationErrors
import com.renbero.msdk.core.data.source.network.TimeoutErrors

internal class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints
) : PaymentApiDataSource {

    override suspend fun gpayAuth(request: ApiGooglePayAuthRequest): Response<ApiSaleResponse> {
        val endpoint = apiEndpoints.GOOGLE_PAY_AUTH
        // The body is encoded once, and every retry sends the same string.
        val body = json.encodeToString(ApiGooglePayAuthRequest.serializer(), request)
        val header = emptyMap<String, String>()
        val retryAfter: Duration? = Duration.seconds(5L)
        val retryCount = 6

        // Sends the request once and maps every failure to an error response.
        suspend fun send(): Response<ApiSaleResponse> = try {
            Response.Success(
                networkClient.httpClient.post {
                    method = HttpMethod.Post
                    contentType(ContentType.Application.Json)
                    headers {
                        header.forEach { (key, value) -> append(key, value) }
                    }
                    url {
                        takeFrom(endpoint)
                    }
                    setBody<Any>(body)
                }.body<ApiSaleResponse>()
            )
        } catch (e: ResponseException) {
            // 401 and 403 both map to the unauthorized error. Other statuses are built from the
            // response body, read as UTF-8.
            when (e.response.status) {
                HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden ->
                    networkError(ServerUnauthorizedException(ExceptionMessages.of(e)))
                HttpStatusCode.NotFound ->
                    networkError(ServerMethodNotFoundException(ExceptionMessages.of(e)))
                else -> ResponseErrors.fromBody(e.response.bodyAsText(Charsets.UTF_8), e)
            }
        } catch (e: SerializationException) {
            SerializationErrors.fromException(endpoint, e)
        } catch (e: HttpRequestTimeoutException) {
            TimeoutErrors.fromException(endpoint, e)
        } catch (e: Exception) {
            // An unclassified exception is reported as a disconnect only if the client's
            // connectivity state is DISCONNECTED when it is caught.
            when (networkClient.connectivityStatusState) {
                ConnectivityStatusState.DISCONNECTED -> DisconnectedErrors.create()
                else -> UnexpectedErrors.fromException(e)
            }
        }

        var response = send()

        // Retries while the network is unavailable, waiting retryAfter between attempts.
        if (retryAfter != null && response is Response.Error.Network) {
            var attempt = 0
            // The condition is checked before each retry, and the post-increment lets attempt
            // values 0 through 6 pass, so there are up to 7 retries (8 sends in all) and up to 35
            // s of waiting at 5 s each.
            while (response is Response.Error.Network &&
                isNetworkUnavailableException(response.exception) &&
                attempt++ <= retryCount
            ) {
                delay(retryAfter.millis)
                response = send()
            }
        }

        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }

}
