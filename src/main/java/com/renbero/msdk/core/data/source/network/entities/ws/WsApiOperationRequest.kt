/*
 * Defines a serializable request envelope that pairs a nullable type string with a nested, equally
 * nullable WsApiOperation.
 */
package com.renbero.msdk.core.data.source.network.entities.ws

import com.renbero.msdk.core.data.source.network.entities.ws.operation.WsApiOperation
import kotlinx.serialization.Serializable

@Serializable
internal data class WsApiOperationRequest(
    val type: String?,
    val operation: WsApiOperation?,
)
