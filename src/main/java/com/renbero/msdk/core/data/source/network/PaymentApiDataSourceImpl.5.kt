package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleResponse
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiCardSaleRequest
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.networkError
import com.renbero.msdk.core.utils.Duration
import app.callbacks2.ConnectivityErrors
import failures.ParsingErrors
import failures.PaymentErrors
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.delay
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import app.compose2.ThrowableUtils
import com.renbero.msdk.core.data.source.network.TimeoutErrors
import unexpected.ExceptionErrors

internal class PaymentApiDataSourceImpl internal constructor(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints,
): PaymentApiDataSource {

    override suspend fun cardAuth(request: ApiCardSaleRequest): Response<ApiSaleResponse> {
        val path = apiEndpoints.CARD_AUTH
        val body = json.encodeToString(ApiCardSaleRequest.serializer(), request)
        return when (val response = call<ApiSaleResponse>(path) {
            networkClient.post(
                path = path,
                body = body,
            )
        }) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }

    // Sends the request and maps failures to error responses. While the network is unavailable
    // the request is sent again after retryDelay, at most retryCount + 1 more times.
    private suspend inline fun <reified T: Any> call(
        path: String,
        retryCount: Int = 6,
        retryDelay: Duration? = Duration.seconds(5),
        request: suspend () -> HttpResponse
    ): Response<T> {
        // Counts only retries. It is never reset, because each call starts a fresh loop.
        var attempt = 0
        while (true) {
            val response: Response<T> = try {
                Response.Success(request().body<T>())
            } catch (e: ResponseException) {
                // 401 and 403 both map to the unauthorized error. Any other status keeps the
                // response body as UTF-8 text.
                when (e.response.status) {
                    HttpStatusCode.Unauthorized ->
                        networkError(ServerUnauthorizedException(ThrowableUtils.errorMessage(e)))
                    HttpStatusCode.Forbidden ->
                        networkError(ServerUnauthorizedException(ThrowableUtils.errorMessage(e)))
                    HttpStatusCode.NotFound ->
                        networkError(ServerMethodNotFoundException(ThrowableUtils.errorMessage(e)))
                    else -> PaymentErrors.networkPaymentError(e.response.bodyAsText(Charsets.UTF_8), e)
                }
            } catch (e: SerializationException) {
                // Errors are tagged with the endpoint path so the failing request can be told
                // apart.
                ParsingErrors.parsingError(path, e)
            } catch (e: HttpRequestTimeoutException) {
                TimeoutErrors.networkTimeoutError(path, e)
            } catch (e: Exception) {
                // Connectivity state is read only for exceptions not caught above, so a timeout
                // stays a timeout even while disconnected.
                when (networkClient.connectivityStatusState) {
                    ConnectivityStatusState.DISCONNECTED -> ConnectivityErrors.connectivityError()
                    else -> ExceptionErrors.exceptionError(e)
                }
            }

            // Conditions short-circuit, so attempt only counts failures whose exception is
            // network-unavailable. The postfix check lets attempts 0 through retryCount retry.
            // With the default 6, that is 7 resends and 8 sends in all.
            if (retryDelay == null ||
                response !is Response.Error.Network ||
                !isNetworkUnavailableException(response.exception) ||
                attempt++ > retryCount
            ) {
                return when (response) {
                    is Response.Success -> response
                    is Response.Error -> response
                }
            }
            // With the default 5 seconds and 7 retries, up to 35 seconds are spent waiting before
            // the last error is returned.
            delay(retryDelay.millis)
        }
    }
}
