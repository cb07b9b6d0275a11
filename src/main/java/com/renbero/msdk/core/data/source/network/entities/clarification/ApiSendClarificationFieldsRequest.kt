/*
 * Carries clarification field values as a string-to-string map in a request built on
 * ApiBaseRequest.
 */
package com.renbero.msdk.core.data.source.network.entities.clarification

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseRequest
import kotlinx.serialization.Serializable

/**
 * The fields map defaults to null, so the request can be built without any values.
 */
@Serializable
internal data class ApiSendClarificationFieldsRequest(
    val fields: Map<String, String>? = null
): ApiBaseRequest()
