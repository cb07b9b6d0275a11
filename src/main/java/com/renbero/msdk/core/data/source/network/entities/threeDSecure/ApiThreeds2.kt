/*
 * Serializable 3-D Secure 2 model with an optional iframe and an optional redirect, each null when
 * absent.
 */
package com.renbero.msdk.core.data.source.network.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
data class ApiThreeds2(
    val iframe: ApiThreeds2Iframe? = null,
    val redirect: ApiThreeds2Redirect? = null
)
