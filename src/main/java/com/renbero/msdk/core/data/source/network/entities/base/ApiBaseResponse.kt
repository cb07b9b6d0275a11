/*
 * Serializable base for response bodies, with nullable status and errors fields read from JSON.
 */
package com.renbero.msdk.core.data.source.network.entities.base

import kotlinx.serialization.Serializable

@Serializable
abstract class ApiBaseResponse {
    val status: String? = null
    val errors: List<String>? = null
}
