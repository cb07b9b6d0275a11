/*
 * Runs a request lambda and wraps its value in Response.Success, turning each failure into an
 * error Response instead of letting it escape. HTTP error responses are sorted by status: 401 and
 * 403 become unauthorized errors, 404 becomes a method-not-found error, and any other status is
 * built from the response body. Serialization and timeout failures are tagged with the request
 * path. Any other exception is reported as no connection when the client's connectivity state is
 * DISCONNECTED.
 */
package com.renbero.msdk.core.network.networkConfiguration

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.errorMessage
import com.renbero.msdk.core.network.fromResponse
import com.renbero.msdk.core.network.networkError
import com.renbero.msdk.core.network.noConnectionError
import com.renbero.msdk.core.network.serializationError
import com.renbero.msdk.core.network.timeoutError
import com.renbero.msdk.core.network.toNetworkError
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlin.text.Charsets
import kotlinx.serialization.SerializationException

internal suspend inline fun <reified T : Any> ApiNetworkClient.getResponse(
    path: String,
    crossinline request: () -> T): Response<T> {
    return try {
        Response.Success(request())
    } catch (ex: ResponseException) {
        val response = ex.response
        when {
            response.status == HttpStatusCode.Unauthorized -> networkError(
                ServerUnauthorizedException(response.errorMessage())
            )

            // 403 maps to the same exception type as 401, so callers cannot tell the two apart by
            // type.
            response.status == HttpStatusCode.Forbidden -> networkError(
                ServerUnauthorizedException(response.errorMessage())
            )

            response.status == HttpStatusCode.NotFound -> networkError(ServerMethodNotFoundException(response.errorMessage()))
            else -> {
                // For any other status, the raw body is read as UTF-8 text and handed to
                // fromResponse together with the original exception.
                val description = response.bodyAsText(Charsets.UTF_8)
                description.fromResponse(ex)
            }
        }
    } catch (serializationException: SerializationException) {
        serializationError(path, serializationException)
    } catch (ex: HttpRequestTimeoutException) {
        timeoutError(path, ex)
    } catch (ex: Exception) {
        when (connectivityStatusState) {
            ConnectivityStatusState.DISCONNECTED -> noConnectionError()
            else -> ex.toNetworkError()
        }
    }
}
