/*
 * Declares the contract for reporting an error event to the analytics API. The result is a
 * Response that carries no payload.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.entities.analytics.error.ApiErrorEventRequest

internal interface AnalyticsApiDataSource {
    suspend fun error(request: ApiErrorEventRequest): Response<Unit>
}
