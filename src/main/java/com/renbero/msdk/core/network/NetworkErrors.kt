package com.renbero.msdk.core.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.NetworkIsNotAvailableException
import com.renbero.msdk.core.base.exceptions.ServerContentParsingException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Falls back to toString() so the error text is never null.
 */
internal fun networkError(exception: Throwable) = Response.Error.Network(
    exception,
    exception.message ?: exception.toString(),
)

internal fun <T> T.asSuccess(): Response<T> = Response.Success(this)

/** Any other failure of a request, as a network error. */
internal fun Throwable.toNetworkError() = networkError(this)

/** The request failed while the device reported no connection. */
internal fun noConnectionError() = networkError(NetworkIsNotAvailableException())

/** The request to [path] took longer than the client allows. */
internal fun timeoutError(path: String, exception: HttpRequestTimeoutException) = Response.Error.Network(
    exception,
    "Request timeout on $path: ${exception.message}",
)

/** The answer of [path] could not be decoded into its model. */
internal fun serializationError(path: String, exception: SerializationException) = Response.Error.General(
    ServerContentParsingException(path, exception),
    "Not possible to parse content from method: $path",
)

/** The text of an unsuccessful answer: its status and the body the server sent. */
internal suspend fun HttpResponse.errorMessage(): String =
    "${status.value} ${status.description}: ${bodyAsText(Charsets.UTF_8)}"

/**
 * Turns the body of an unsuccessful answer into an error: the server's "errors" list when the
 * body holds one, else the body itself.
 */
internal fun String.fromResponse(exception: ResponseException): Response.Error {
    val errors = runCatching {
        errorJson.parseToJsonElement(this).jsonObject["errors"]?.jsonArray?.joinToString("; ") {
            it.jsonPrimitive.content
        }
    }.getOrNull()
    return Response.Error.General(exception, errors?.takeIf { it.isNotEmpty() } ?: ifEmpty { exception.message })
}

private val errorJson = Json { ignoreUnknownKeys = true }

/** The text of an unsuccessful answer that a request threw. */
internal suspend fun ResponseException.errorMessage(): String = response.errorMessage()
