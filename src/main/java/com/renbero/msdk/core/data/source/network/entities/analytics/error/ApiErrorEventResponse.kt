/*
 * Models the server's reply to an error event report.
 */
package com.renbero.msdk.core.data.source.network.entities.analytics.error

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseResponse
import kotlinx.serialization.Serializable

/**
 * Adds no fields to ApiBaseResponse.
 */
@Serializable
internal class ApiErrorEventResponse : ApiBaseResponse()
