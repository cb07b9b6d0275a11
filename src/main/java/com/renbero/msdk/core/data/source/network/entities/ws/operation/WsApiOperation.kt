/*
 * Carries nullable request, project and payment identifiers, serialized as the nested operation
 * inside WsApiOperationRequest.
 */
package com.renbero.msdk.core.data.source.network.entities.ws.operation

import kotlinx.serialization.Serializable

@Serializable
internal data class WsApiOperation(
    val requestId: String?,
    val projectId: String?,
    val paymentId: String?,
)
