/*
 * Serializable pair of optional iframe and redirect data, both defaulting to null.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
class Threeds2(
    val iframe: Threeds2Iframe? = null,
    val redirect: Threeds2Redirect? = null,
)
