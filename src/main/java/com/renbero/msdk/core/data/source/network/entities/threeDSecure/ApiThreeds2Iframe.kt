package com.renbero.msdk.core.data.source.network.entities.threeDSecure

import kotlinx.serialization.Serializable

/** The 3-D Secure 2 page that the payment screen loads in a hidden frame. */
@Serializable
data class ApiThreeds2Iframe(
    val url: String? = null,
    val params: Map<String, String>? = null,
)
