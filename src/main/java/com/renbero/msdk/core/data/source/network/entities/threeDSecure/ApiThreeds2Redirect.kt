package com.renbero.msdk.core.data.source.network.entities.threeDSecure

import kotlinx.serialization.Serializable

/** The 3-D Secure 2 challenge page that the customer is sent to. */
@Serializable
data class ApiThreeds2Redirect(
    val url: String? = null,
    val params: Map<String, String>? = null,
)
