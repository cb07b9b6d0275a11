/*
 * Holds an optional string type tag alongside an optional payload of any type.
 */
package com.renbero.msdk.core.domain.entities.ws

class WsResultResponse<T>(
    val type: String? = null,
    val data: T? = null
)
