package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleResponse
import com.renbero.msdk.core.data.source.network.entities.sale.googlePay.ApiGooglePayVerifyRequest
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.networkError
import com.renbero.msdk.core.utils.Duration
import connection.NoConnectionError
import failure.ExceptionNetworkError
import io.ktor.client.HttpClient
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
import message.ResponseExceptionMessage
import parsing.ResponseBodyError
import parsing.SerializationNetworkError
import timeout.TimeoutNetworkError

internal class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints,
) : PaymentApiDataSource {

    override suspend fun gpayVerify(request: ApiGooglePayVerifyRequest): Response<ApiSaleResponse> {
        val url = apiEndpoints.GOOGLE_PAY_VERIFY
        val body = json.encodeToString(ApiGooglePayVerifyRequest.serializer(), request)
        val requestHeaders = emptyMap<String, String>()
        val response = safeRequestWithNetworkUnavailableDelay(
            url = url,
            requestFactory = { gpayVerify<ApiSaleResponse>(url, body, requestHeaders) },
        )
        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }

    private suspend inline fun <reified T> HttpClient.gpayVerify(
        requestUrl: String,
        body: Any?,
        requestHeaders: Map<String, String>,
    ): T =
        post {
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            headers { requestHeaders.forEach { (key, value) -> append(key, value) } }
            url { takeFrom(requestUrl) }
            // A null body is sent as empty content.
            setBody(body ?: EmptyContent)
        }.body()

    private suspend inline fun <T> safeRequestWithNetworkUnavailableDelay(
        url: String,
        crossinline requestFactory: suspend HttpClient.() -> T,
        retryDelay: Duration = Duration.seconds(5L),
        maxRetries: Int = 6,
    ): Response<T> {
        var retries = 0
        while (true) {
            val response = safeRequest(url, requestFactory)
            // Only network errors flagged as network-unavailable are retried; success and every
            // other error return on the first attempt.
            val isNetworkUnavailableError =
                response is Response.Error.Network && response.exception.isNetworkUnavailableException

            // The check runs before the increment, so with the defaults the loop makes up to 8
            // attempts with 7 waits of 5 s, about 35 s in all, before the last error is returned.
            if (!isNetworkUnavailableError || retries > maxRetries) {
                return response
            }

            retries++
            delay(retryDelay.millis)
        }
    }

    // Runs the request and maps every failure to an error response.
    private suspend inline fun <T> safeRequest(
        url: String,
        crossinline requestFactory: suspend HttpClient.() -> T,
    ): Response<T> =
        try {
            // A response body that cannot be decoded into T throws here and is reported by the
            // serialization branch below.
            Response.Success(networkClient.httpClient.requestFactory())
        } catch (e: ResponseException) {
            when (e.response.status) {
                // Both 401 and 403 map to the same unauthorized error, so callers cannot tell them
                // apart.
                HttpStatusCode.Unauthorized ->
                    networkError(ServerUnauthorizedException(ResponseExceptionMessage.of(e)))
                HttpStatusCode.Forbidden ->
                    networkError(ServerUnauthorizedException(ResponseExceptionMessage.of(e)))
                HttpStatusCode.NotFound ->
                    networkError(ServerMethodNotFoundException(ResponseExceptionMessage.of(e)))
                else -> ResponseBodyError.from(e.response.bodyAsText(Charsets.UTF_8), e)
            }
        } catch (e: SerializationException) {
            SerializationNetworkError.from(url, e)
        } catch (e: HttpRequestTimeoutException) {
            TimeoutNetworkError.from(url, e)
        } catch (e: Exception) {
            // The connectivity state at failure time decides between a no-connection error and a
            // generic one.
            when (networkClient.connectivityStatusState) {
                ConnectivityStatusState.DISCONNECTED -> NoConnectionError.create()
                else -> ExceptionNetworkError.from(e)
            }
        }
}
