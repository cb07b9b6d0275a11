/*
 * Accepts any error event and reports success at once, without sending anything or reading the
 * request.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.entities.analytics.error.ApiErrorEventRequest

internal class AnalyticsApiDataSourceMock : AnalyticsApiDataSource {
    override suspend fun error(request: ApiErrorEventRequest): Response<Unit> {
        return Response.Success(Unit)
    }
}
