/*
 * Internal contract for reporting an error event, returning a Response of Unit that signals only
 * success or failure.
 */
package com.renbero.msdk.core.data.repository.analytics

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.domain.entities.analytics.error.ErrorEvent

internal interface AnalyticsRepository {
    suspend fun error(errorEvent: ErrorEvent): Response<Unit>
}
