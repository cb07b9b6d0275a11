/*
 * Reports error events by converting each domain ErrorEvent into an API request with
 * ApiErrorEventRequestMapper. It sends that request through AnalyticsApiDataSource and returns the
 * source's Response unchanged.
 */
package com.renbero.msdk.core.data.repository.analytics

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.AnalyticsApiDataSource
import com.renbero.msdk.core.domain.entities.analytics.error.ErrorEvent
import com.renbero.msdk.core.mappers.analytics.ApiErrorEventRequestMapper

internal class AnalyticsRepositoryImpl(
    private val analyticsApiDataSource: AnalyticsApiDataSource
) : AnalyticsRepository {

    /**
     * One mapper is created per repository instance and reused on every call.
     */
    private val mapper = ApiErrorEventRequestMapper()

    override suspend fun error(errorEvent: ErrorEvent): Response<Unit> {
        return analyticsApiDataSource.error(
            request = mapper.transform(errorEvent)
        )
    }
}
