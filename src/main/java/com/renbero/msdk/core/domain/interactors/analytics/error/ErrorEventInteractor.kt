/*
 * Builds an ErrorEvent from an ErrorEventRequest, sends it through the analytics repository in a
 * GlobalScope coroutine, and reports the result to an optional delegate. execute returns
 * immediately, and the delegate is called later from that coroutine on a Dispatchers.Default
 * thread.
 */
package com.renbero.msdk.core.domain.interactors.analytics.error

import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.analytics.AnalyticsRepository
import com.renbero.msdk.core.domain.entities.analytics.error.ErrorEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ErrorEventInteractor internal constructor(
    private val repository: AnalyticsRepository
) {
    fun execute(
        request: ErrorEventRequest,
        callback: ErrorEventDelegate?
    ) {
        GlobalScope.launch {
            // Every field is copied as is, nulls included.
            val error = ErrorEvent(
                version = request.version,
                device = request.device,
                model = request.model,
                manufacturer = request.manufacturer,
                versionCode = request.versionCode,
                exceptionName = request.exceptionName,
                exceptionDescription = request.exceptionDescription,
                projectId = request.projectId,
                paymentId = request.paymentId,
                customerId = request.customerId,
                signature = request.signature
            )

            val response = repository.error(error)

            if (response is Response.Error) {
                // The message falls back to the exception's toString() when it has no message, so
                // it is never null.
                callback?.onError(
                    code = ErrorCode.from(response.exception),
                    message = response.exception.message ?: response.exception.toString()
                )
            }

            // With a null callback the event is still sent and the result is dropped.
            if (response is Response.Success) {
                callback?.onSuccess()
            }
        }
    }
}
