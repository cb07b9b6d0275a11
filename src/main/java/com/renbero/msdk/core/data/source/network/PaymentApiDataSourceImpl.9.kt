package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleResponse
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiCardTokenizeRequest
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
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import kotlinx.coroutines.delay
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import messages.ResponseMessages
import offline.OfflineErrors
import parsing.ParsingErrors
import parsing.ServerErrors
import com.renbero.msdk.core.data.source.network.TimeoutErrors
import unexpected.UnexpectedErrors

internal class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints,
) : PaymentApiDataSource {
    override suspend fun cardTokenize(request: ApiCardTokenizeRequest): Response<ApiSaleResponse> {
        val url: String = apiEndpoints.CARD_TOKENIZE

        // The request is encoded to a JSON string once, and every retry sends the same string.
        val payload: Any? = json.encodeToString(ApiCardTokenizeRequest.serializer(), request)
        val requestHeaders: Map<String, String> = emptyMap()
        val retryDelay: Duration? = Duration.seconds(5)
        val retryCount = 6

        // Posts the payload and maps every failure to a Response error.
        suspend fun send(): Response<ApiSaleResponse> = try {
            val httpResponse = networkClient.httpClient.post {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                headers {
                    requestHeaders.forEach { (key, value) -> append(key, value) }
                }
                url {
                    takeFrom(url)
                }
                setBody(payload)
            }
            Response.Success(httpResponse.body<ApiSaleResponse>())
        } catch (e: ResponseException) {
            when (e.response.status) {
                // 401 and 403 both map to the unauthorized error.
                HttpStatusCode.Unauthorized ->
                    networkError(ServerUnauthorizedException(ResponseMessages.messageOf(e)))
                HttpStatusCode.Forbidden ->
                    networkError(ServerUnauthorizedException(ResponseMessages.messageOf(e)))
                HttpStatusCode.NotFound ->
                    networkError(ServerMethodNotFoundException(ResponseMessages.messageOf(e)))
                else -> ServerErrors.create(e.response.bodyAsText(Charsets.UTF_8), e)
            }
        } catch (e: SerializationException) {
            ParsingErrors.create(url, e)
        } catch (e: HttpRequestTimeoutException) {
            TimeoutErrors.create(url, e)
        } catch (e: Exception) {
            // Connectivity is read when the failure is caught, so an unknown failure counts as
            // offline only if the client is disconnected at that moment.
            when (networkClient.connectivityStatusState) {
                ConnectivityStatusState.DISCONNECTED -> OfflineErrors.create()
                else -> UnexpectedErrors.create(e)
            }
        }

        var response = send()
        // Retries after a delay while the network is unavailable.
        if (retryDelay != null && response is Response.Error.Network) {
            var attempt = 0
            // The loop stops at the first response that is not a network-unavailable error, and
            // that response is returned as is.
            while (response is Response.Error.Network &&
                isNetworkUnavailableException(response.exception) &&
                attempt++ <= retryCount
            ) {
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
