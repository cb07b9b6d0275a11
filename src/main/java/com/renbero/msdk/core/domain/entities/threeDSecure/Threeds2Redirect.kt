/*
 * Serializable data class holding a URL, parameters defaulting empty, and a nullable return URL.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
data class Threeds2Redirect(
    val url: String,
    val params: Map<String, String>? = emptyMap(),
    val returnUrl: String? = null
)
