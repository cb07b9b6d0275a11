/*
 * Serializable URL with string parameters that default to an empty map.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
class Threeds2Iframe(
    val url: String,
    val params: Map<String, String>? = emptyMap()
)
