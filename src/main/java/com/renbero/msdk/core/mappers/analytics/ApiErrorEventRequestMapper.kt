/*
 * Builds the analytics error request from an ErrorEvent by copying ten fields under the same
 * names, with no value changed or checked.
 */
package com.renbero.msdk.core.mappers.analytics

import com.renbero.msdk.core.data.source.network.entities.analytics.error.ApiErrorEventRequest
import com.renbero.msdk.core.domain.entities.analytics.error.ErrorEvent
import com.renbero.msdk.core.mappers.Mapper

/** Copies an error event into the analytics request, field by field. */
internal class ApiErrorEventRequestMapper : Mapper<ErrorEvent, ApiErrorEventRequest> {
    /**
     * Named arguments tie each value to its field, so reordering the request constructor cannot
     * swap two values; a field added to both types must be added here by hand.
     */
    override fun transform(from: ErrorEvent) = ApiErrorEventRequest(
        version = from.version,
        device = from.device,
        model = from.model,
        manufacturer = from.manufacturer,
        exceptionName = from.exceptionName,
        exceptionDescription = from.exceptionDescription,
        projectId = from.projectId,
        paymentId = from.paymentId,
        customerId = from.customerId,
        signature = from.signature,
    )
}
