package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.data.source.network.entities.init.ApiInitRequest
import com.renbero.msdk.core.data.source.network.entities.init.ApiInitResponse
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.networkError
import app.callbacks2.ConnectivityErrors
import failures.toNetworkError
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import messages.errorMessage
import parsing.parseError
import parsing.serializationError
import com.renbero.msdk.core.data.source.network.TimeoutErrors

internal class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints,
) : PaymentApiDataSource {

    /**
     * Posts the encoded request to INIT and returns failures as Response values instead of
     * throwing them.
     */
    override suspend fun init(request: ApiInitRequest): Response<ApiInitResponse> =
        apiEndpoints.INIT.let { url ->
            val bodyString = json.encodeToString(ApiInitRequest.serializer(), request)
            // Encoding sits outside this try, so a failure to encode the request is thrown to the
            // caller, not mapped.
            try {
                val result: ApiInitResponse = networkClient.post(url, bodyString).body()

                Response.Success(result)
            } catch (clientException: ResponseException) {
                // 401 and 403 both become ServerUnauthorizedException and 404 becomes
                // ServerMethodNotFoundException; any other status hands its body text to
                // parseError.
                when (clientException.response.status) {
                    HttpStatusCode.Unauthorized -> networkError(
                        ServerUnauthorizedException(
                            errorMessage(clientException)
                        )
                    )
                    HttpStatusCode.Forbidden -> networkError(
                        ServerUnauthorizedException(
                            errorMessage(clientException)
                        )
                    )
                    HttpStatusCode.NotFound -> networkError(
                        ServerMethodNotFoundException(
                            errorMessage(clientException)
                        )
                    )
                    else -> parseError(clientException.response.bodyAsText(), clientException)
                }
            } catch (serializationException: SerializationException) {
                // Raised when the reply cannot be decoded into ApiInitResponse; the url is kept
                // with the error.
                serializationError(
                    url = url,
                    cause = serializationException
                )
            } catch (timeoutException: HttpRequestTimeoutException) {
                // This catch must stay ahead of the Exception catch, or timeouts would fall into
                // the connectivity check.
                TimeoutErrors.timeoutError(url, timeoutException)
            } catch (genericException: Exception) {
                // When the client reports DISCONNECTED, any other failure is reported as lost
                // connectivity.
                when (networkClient.connectivityStatusState) {
                    ConnectivityStatusState.DISCONNECTED -> ConnectivityErrors.disconnected()
                    else -> genericException.toNetworkError()
                }
            }
        }
}
