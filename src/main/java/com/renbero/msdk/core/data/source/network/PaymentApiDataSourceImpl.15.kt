package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.data.source.network.entities.process.ApiNotificationResponse
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.networkError
import com.renbero.msdk.core.utils.Duration
import app.callbacks2.ConnectivityErrors
import forms.NotificationForm
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.delay
import kotlinx.serialization.SerializationException
import com.renbero.msdk.core.data.source.network.GenericErrors
import messages.ErrorMessages
import com.renbero.msdk.core.data.source.network.ParseErrors
import responses.SerializationErrors
import com.renbero.msdk.core.data.source.network.TimeoutErrors

internal class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val apiEndpoints: ApiEndpoints
) : PaymentApiDataSource {

    /**
     * Process notification request
     */
    override suspend fun processNotification(): Response<Unit> {
        val endpoint = apiEndpoints.PROCESS_NOTIFICATION
        val formParameters = mapOf(NotificationForm.parameter())
        var retryCount = 0
        val interruptTime = Duration.seconds(5)
        // Repeats the request while the network is unavailable, waiting interruptTime between attempts
        while (true) {
            val response = requestProcessNotification(endpoint, formParameters)
            // The counter is compared before it is incremented and only advances on
            // unavailable-network errors, so values 0 through 6 pass: up to 7 retries (8 attempts
            // in total), with 35 seconds of added waiting at most.
            if (response is Response.Error.Network && response.exception.isNetworkUnavailableException() && retryCount++ <= MAX_RETRIES) {
                delay(interruptTime.millis)
                continue
            }
            // A successful body is dropped because callers receive only Unit; every error is
            // returned unchanged.
            return if (response is Response.Success) {
                Response.Success(Unit)
            } else {
                response as Response.Error
            }
        }
    }

    private suspend fun requestProcessNotification(
        endpoint: String,
        formParameters: Map<String, String>
    ): Response<ApiNotificationResponse> {
        // The specific catches must stay ahead of the general Exception catch, or they would never
        // be reached.
        return try {
            Response.Success(networkClient.submitForm<ApiNotificationResponse>(endpoint, formParameters))
        } catch (responseException: ResponseException) {
            responseExceptionError(responseException)
        } catch (serializationException: SerializationException) {
            SerializationErrors.serializationError(endpoint, serializationException)
        } catch (timeoutException: HttpRequestTimeoutException) {
            TimeoutErrors.timeoutError(endpoint, timeoutException)
        } catch (error: Exception) {
            // Connectivity state is checked only for failures not already classified, so it can
            // report a disconnect in place of a generic error.
            if (networkClient.getConnectivityStatusState() == ConnectivityStatusState.DISCONNECTED) {
                ConnectivityErrors.connectivityError()
            } else {
                GenericErrors.toNetworkError(error)
            }
        }
    }

    private suspend fun responseExceptionError(
        responseException: ResponseException
    ): Response.Error.Network {
        // 401 and 403 both map to unauthorized and 404 to method not found; any other status has
        // its body read as UTF-8 and passed on for parsing.
        return when (responseException.response.status) {
            HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden -> ServerUnauthorizedException(
                ErrorMessages.messageOf(responseException)
            ).networkError()

            HttpStatusCode.NotFound -> ServerMethodNotFoundException(
                ErrorMessages.messageOf(responseException)
            ).networkError()

            else -> ParseErrors.parseError(
                responseException.response.bodyAsText(Charsets.UTF_8),
                responseException
            )
        }
    }

    private companion object {

        const val MAX_RETRIES = 6
    }
}
